package app.download.result

/**
 * A page address whose media the parser has to look for in the loaded page itself.
 */
class SnifferState(val url: String)
