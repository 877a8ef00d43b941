package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Modules

/**
 * The modules of the municipality as last stored; none before the first answer of the server.
 */
fun modulesProvider(): Modules = MunicipalityDBHelper.modules ?: Modules()
