/*
 * Paging state: from can be changed between pages, and limit defaults to 20.
 */
package hu.peltafen.onkormanyzatom.data.service

open class DatePaging(var from: Long, val limit: Int = 20)
