package hu.peltafen.onkormanyzatom.view.login

import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    companion object {
        fun newInstance(): LoginFragment = TODO("Sign-in: log in, register, forgotten password, accepting the statements")
    }

    override fun getLayoutResId(): Int = TODO("Sign-in: log in, register, forgotten password, accepting the statements")
}
