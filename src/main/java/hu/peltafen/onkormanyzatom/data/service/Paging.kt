package hu.peltafen.onkormanyzatom.data.service

/**
 * offset is a var, so one instance can be moved forward between requests.
 */
open class Paging(var offset: Int = 0, val limit: Int = 20)
