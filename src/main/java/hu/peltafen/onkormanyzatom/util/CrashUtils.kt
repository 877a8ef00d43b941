/*
 * Extensions that take a key–value Pair and forward it to the typed Crashlytics overload matching
 * the value's runtime type. Values of any other type, and a null value in setCustomKey, match no
 * branch and are silently dropped.
 */
package hu.peltafen.onkormanyzatom.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.KeyValueBuilder

fun FirebaseCrashlytics.setCustomKey(pair: Pair<String, Any?>) {
    when (val sec = pair.second) {
        is Boolean -> setCustomKey(pair.first, sec)
        is Int -> setCustomKey(pair.first, sec)
        is Double -> setCustomKey(pair.first, sec)
        is Float -> setCustomKey(pair.first, sec)
        is Long -> setCustomKey(pair.first, sec)
        is String -> setCustomKey(pair.first, sec)
    }
}
/**
 * Each pair goes through the single-pair dispatcher above, so unsupported values are skipped one
 * by one.
 */
fun FirebaseCrashlytics.setCustomKeys(vararg pairs: Pair<String, Any>) {
    pairs.forEach {
        setCustomKey(it)
    }
}

fun KeyValueBuilder.key(pair: Pair<String, Any>) {
    when (val sec = pair.second) {
        is Boolean -> key(pair.first, sec)
        is Int -> key(pair.first, sec)
        is Double -> key(pair.first, sec)
        is Float -> key(pair.first, sec)
        is Long -> key(pair.first, sec)
        is String -> key(pair.first, sec)
    }
}
