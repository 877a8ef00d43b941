package hu.peltafen.onkormanyzatom

import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.YoutubeService
import hu.peltafen.onkormanyzatom.server.StandInServer

/**
 * The Application of the tests: Municipality talking to the stand-in server, which starts once and
 * goes back to its seed data for every test. Robolectric creates the Application anew for every
 * test in one JVM, while Picasso keeps its singleton: it is forgotten before Municipality installs
 * its own again.
 */
class TestMunicipality : Municipality() {
    override fun onCreate() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        server.reset()
        System.setProperty(Executor.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty(YoutubeService.BASE_URL_PROPERTY, server.rootUrl)
        super.onCreate()
    }

    companion object {
        val server: StandInServer by lazy { StandInServer().start() }
    }
}
