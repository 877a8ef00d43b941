package hu.peltafen.onkormanyzatom.data.service

/**
 * Tells the server that an item was opened or downloaded. Blocking: call it off the main thread.
 */
object Stat {

    enum class Type { NEWS, PUBLICATION_DOWNLOAD }

    fun sendStat(type: Type, id: Long) {
        val params = StatsParams(type.name, id)
        val migz = params.migz() ?: return
        Executor.apiService.stat(migz.migzHash, params.toRpc("stat", migz.timeStamp)).execute()
    }
}
