package hu.peltafen.onkormanyzatom

import com.squareup.picasso.Picasso

/**
 * Robolectric creates the Application anew for every test in one JVM, while Picasso keeps its
 * singleton for the whole JVM: forget it before Municipality installs its own again.
 */
class TestMunicipality : Municipality() {
    override fun onCreate() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
