/*
 * Supplies test adventures: random ones through dummies, and fixed samples from raw resources,
 * whose point and adventure files are JSON decoded with Gson.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import hu.peltafen.onkormanyzatom.R

import java.io.InputStream

import kotlin.random.Random

object DummyAdventure {
    /**
     * Builds 2 to 4 adventures, since nextInt(3) gives 0 to 2.
     */
    fun dummies(r: Random = Random): List<Adventure> = List(r.nextInt(3) + 2) { dummyAdventure(r) }

    /**
     * The caller owns the returned stream and must close it.
     */
    fun sampleGpx(context: Context): InputStream =
        context.resources.openRawResource(R.raw.pesterzsebet_parkok_map)

    fun samplePoints(context: Context): List<Point> =
        context.resources.openRawResource(R.raw.pesterzsebet_parkok_points).bufferedReader()
            .use { it.readText() }.let {
                // The anonymous TypeToken keeps the List element type that erasure would drop, so
                // Gson builds Point objects.
                Gson().fromJson(it, object : TypeToken<List<Point>>() {}.type)
            }

    fun sampleAdventure(context: Context): List<Adventure> =
        context.resources.openRawResource(R.raw.pesterzsebet_parkok).bufferedReader()
            .use { it.readText() }.let {
                Gson().fromJson(it, object : TypeToken<List<Adventure>>() {}.type)
            }

    internal fun getImg(): String {
        return "https://images.unsplash.com/photo-1448375240586-882707db888b?ixid=MXwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=80"
    }
}
