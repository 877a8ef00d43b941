package hu.peltafen.onkormanyzatom.util

/**
 * An image could not be encoded for upload.
 */
class EncodingException : Exception()
