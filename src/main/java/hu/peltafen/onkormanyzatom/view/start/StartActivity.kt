/*
 * Routes the app's launch. When the intent carries SKIP_SPLASH as true, the sign-in fragment goes
 * into this activity's container. Otherwise MainActivity starts with START_SPLASH set and this
 * activity finishes, so back does not return to it.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.Intent
import android.os.Bundle
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityStartBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity

/**
 * The launcher: goes on to the dashboard under its splash, or with SKIP_SPLASH straight to sign-in.
 */
class StartActivity : BaseActivity<ActivityStartBinding>() {

    companion object {
        const val SKIP_SPLASH = "skip_splash"
    }

    override fun getLayoutResId() = R.layout.activity_start

    override fun getFragmentContainerId() = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start makes the choice; after recreation the restored fragment stays and
        // MainActivity is not started a second time.
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra(SKIP_SPLASH, false)) {
            replaceFragment(LoginFragment.newInstance(), "LoginFragment", false)
        } else {
            startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.START_SPLASH, true))
            finish()
        }
    }
}
