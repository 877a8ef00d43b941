package hu.peltafen.onkormanyzatom.data.service

/**
 * The value of the MIGZ header and the timestamp the request is sent with. This build has
 * BuildConfig.migz_enabled = false, so the header goes out empty.
 */
class Migz(val migzHash: String, val timeStamp: Long) {
    val migz: String
        get() = migzHash
}

@JvmName("migzOf")
fun migz(params: Any?): Migz? = Migz("", System.currentTimeMillis())

fun Any.migz(): Migz? = migz(this)

val emptyMigz: Migz?
    get() = migz(null)
