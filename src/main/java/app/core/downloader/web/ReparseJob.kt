package app.core.downloader.web

/**
 * A download whose page is loaded again to find a fresh media address; fileInfo is the file name
 * and the page address.
 */
class ReparseJob(val fileInfo: Pair<String, String>)
