package crypto

/**
 * MainSheet imports this, and no source of it is in the tree. It is declared only so that call
 * compiles: it decodes nothing and gives back the value exactly as it was given, so whatever that
 * value hides stays hidden.
 */
fun String.deCrypt(): String = this
