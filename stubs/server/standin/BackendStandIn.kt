// Stand-in for the app's backend and the Pixabay API, which can't be had here: a small HTTP server
// on this machine. It serves the backend's REST tables (GET /rest/v1/<table>, "apikey" header) and
// Pixabay's image search (GET /api/?key&q|category&page&per_page) and a GIF search
// (GET /v1/gifs|stickers/search?api_key&q&limit&offset) from the data files beside it, with plain
// placeholder images (GET /images/<name>.png, GET /gifs/<name>.gif) and silent songs
// (GET /audio/<name>.mp3). Tests and the README's start command
// start it; ApiConfig's settings point the app at it.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object BackendStandIn {
    private val dataDir = File("stubs/server/data")
    private var baseUrl: String? = null

    /** Starts the server once per JVM, points the app's settings at it, and gives its base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        server.createContext("/rest/v1/") { serveTable(it, base) }
        server.createContext("/images/") { serveImage(it) }
        server.createContext("/api/") { servePixabay(it, base) }
        server.createContext("/v1/") { serveGifs(it, base) }
        server.createContext("/audio/") { send(it, 200, "audio/mpeg", silentMp3()) }
        server.createContext("/gifs/") { send(it, 200, "image/gif", solidGif(it.requestURI.path.hashCode())) }
        server.executor = null
        server.start()
        baseUrl = base
        System.setProperty("backend.url", base)
        System.setProperty("pixabay.url", base)
        System.setProperty("gif.url", base)
        return base
    }

    private fun serveTable(exchange: HttpExchange, base: String) {
        val table = exchange.requestURI.path.removePrefix("/rest/v1/")
        val file = File(dataDir, "$table.json")
        when {
            exchange.requestHeaders.getFirst("apikey").isNullOrEmpty() ->
                send(exchange, 401, "application/json", """{"message":"No API key found in request"}""".toByteArray())
            !table.matches(Regex("[a-z_]+")) || !file.isFile ->
                send(exchange, 404, "application/json", """{"message":"relation \"$table\" does not exist"}""".toByteArray())
            else -> send(exchange, 200, "application/json", file.readText().replace("{base}", base.removeSuffix("/")).toByteArray())
        }
    }

    private fun queryParams(exchange: HttpExchange) = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** The GIF search: GIFs or stickers whose tags hold every word of q, limit at a time from offset. */
    private fun serveGifs(exchange: HttpExchange, base: String) {
        val params = queryParams(exchange)
        val kind = when (exchange.requestURI.path) {
            "/v1/gifs/search" -> "gif"
            "/v1/stickers/search" -> "sticker"
            else -> return send(exchange, 404, "application/json", "{\"message\":\"Not found\"}".toByteArray())
        }
        // Any non-empty api_key passes here, where the real search checks the key.
        if (params["api_key"].isNullOrEmpty()) {
            return send(exchange, 401, "application/json", "{\"message\":\"No API key found in request\"}".toByteArray())
        }
        val words = params["q"].orEmpty().lowercase().split(" ").filter { it.isNotEmpty() }
        val rows = JSONArray(File(dataDir, "gifs.json").readText().replace("{base}", base.removeSuffix("/")))
        val found = (0 until rows.length()).map { rows.getJSONObject(it) }
            .filter { row -> row.getString("kind") == kind && words.all { it in row.getString("tags") } }
        val offset = params["offset"]?.toIntOrNull() ?: 0
        val page = found.drop(offset).take(params["limit"]?.toIntOrNull() ?: 25).map { row ->
            JSONObject().put("title", row.getString("title")).put(
                "images", JSONObject()
                    .put("preview_gif", JSONObject().put("url", row.getString("preview")))
                    .put("original", JSONObject().put("url", row.getString("original")))
            )
        }
        val body = JSONObject().put("data", JSONArray(page))
            .put("pagination", JSONObject().put("total_count", found.size).put("count", page.size).put("offset", offset))
        send(exchange, 200, "application/json", body.toString().toByteArray())
    }

    /** Pixabay's search: hits whose tags hold every word of q, or of the category, a page at a time. */
    private fun servePixabay(exchange: HttpExchange, base: String) {
        val params = queryParams(exchange)
        // Any non-empty key passes here, where Pixabay rejects a key it does not know.
        if (params["key"].isNullOrEmpty()) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"key\" is required.".toByteArray())
            return
        }
        val words = params["q"]?.lowercase()?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()
        val hits = JSONArray(File(dataDir, "pixabay.json").readText().replace("{base}", base.removeSuffix("/")))
        val found = (0 until hits.length()).map { hits.getJSONObject(it) }.filter { hit ->
            val tags = hit.getString("tags").lowercase()
            words.all { it in tags } && (params["category"] == null || hit.getString("category") == params["category"])
        }
        // Here per_page is used as given, a page past the last gives empty hits, and totalHits
        // always equals total, while Pixabay limits per_page to a range, answers an out-of-range
        // page with an error and caps totalHits.
        val perPage = params["per_page"]?.toIntOrNull() ?: 20
        val page = params["page"]?.toIntOrNull() ?: 1
        val body = JSONObject()
            .put("total", found.size)
            .put("totalHits", found.size)
            .put("hits", JSONArray(found.drop((page - 1) * perPage).take(perPage)))
        send(exchange, 200, "application/json", body.toString().toByteArray())
    }

    private fun serveImage(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/images/").removeSuffix(".png")
        val hash = name.hashCode()
        send(exchange, 200, "image/png", solidPng(32, 32, (hash shr 16) and 0xff, (hash shr 8) and 0xff, hash and 0xff))
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** A few MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz) of silence. */
    fun silentMp3(): ByteArray = ByteArray(417 * 8).also { mp3 ->
        for (frame in 0 until 8) byteArrayOf(0xff.toByte(), 0xfb.toByte(), 0x90.toByte(), 0x64).copyInto(mp3, frame * 417)
    }

    /** A one-pixel GIF of one colour. */
    fun solidGif(colour: Int): ByteArray = byteArrayOf(
        0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0,
        (colour shr 16).toByte(), (colour shr 8).toByte(), colour.toByte(), 0, 0, 0,
        0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b
    )

    /** A PNG of one colour. */
    fun solidPng(width: Int, height: Int, red: Int, green: Int, blue: Int): ByteArray {
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            repeat(height) {
                out.write(0)
                repeat(width) { out.write(red); out.write(green); out.write(blue) }
            }
        }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }
}
