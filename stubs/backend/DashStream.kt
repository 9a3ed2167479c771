// The backend stand-in's streams. The real backend streams DASH video under Widevine; the stand-in
// serves a clear DASH stream that the player plays here: a manifest, an ISO BMFF initialization
// segment and media segments of silent 8 kHz A-law audio, as long as the content it is for. Its
// segments are made when they are asked for.
package backend

import java.nio.ByteBuffer

object DashStream {
    private const val RATE = 8000
    private const val SEGMENT_SECONDS = 10
    private const val SAMPLE = 160 // 20 ms of audio, one byte a frame
    private const val SILENCE = 0xD5.toByte() // A-law's zero

    /** The file [name] of a stream [seconds] long: the manifest, the initialization segment or a numbered segment; null for none. */
    fun file(name: String, seconds: Long): Pair<String, ByteArray>? = when {
        name == "manifest.mpd" -> "application/dash+xml" to manifest(seconds).toByteArray()
        name == "init.mp4" -> "audio/mp4" to init()
        name.endsWith(".m4s") -> name.removeSuffix(".m4s").toIntOrNull()?.takeIf { it in 1..(seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS }
            ?.let { "audio/mp4" to segment(it, seconds) }
        else -> null
    }

    private fun manifest(seconds: Long) = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" profiles="urn:mpeg:dash:profile:isoff-live:2011" minBufferTime="PT2S" mediaPresentationDuration="PT${seconds}S">
  <Period id="0" start="PT0S">
    <AdaptationSet contentType="audio" mimeType="audio/mp4" segmentAlignment="true">
      <Representation id="audio" codecs="alaw" bandwidth="${RATE * 8}" audioSamplingRate="$RATE">
        <SegmentTemplate timescale="$RATE" duration="${RATE * SEGMENT_SECONDS}" startNumber="1" initialization="init.mp4" media="${'$'}Number${'$'}.m4s"/>
      </Representation>
    </AdaptationSet>
  </Period>
</MPD>
"""

    private val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

    /** ftyp and moov: one audio track (A-law, mono), its samples in the fragments. */
    private fun init(): ByteArray {
        val entry = box("alaw", ByteArray(6), shorts(1), ByteArray(8), shorts(1, 16, 0, 0), ints(RATE shl 16))
        val table = box("stbl", full("stsd", 0, 0, ints(1), entry), full("stts", 0, 0, ints(0)), full("stsc", 0, 0, ints(0)),
            full("stsz", 0, 0, ints(0, 0)), full("stco", 0, 0, ints(0)))
        val media = box("mdia", full("mdhd", 0, 0, ints(0, 0, RATE, 0), shorts(0x55C4, 0)),
            full("hdlr", 0, 0, ints(0), "soun".toByteArray(), ByteArray(13)),
            box("minf", full("smhd", 0, 0, ints(0)), box("dinf", full("dref", 0, 0, ints(1), full("url ", 0, 1))), table))
        val track = box("trak", full("tkhd", 0, 3, ints(0, 0, 1, 0, 0, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0)), media)
        val movie = box("moov", full("mvhd", 0, 0, ints(0, 0, 1000, 0, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, ByteArray(24), ints(2)),
            track, box("mvex", full("trex", 0, 0, ints(1, 1, 0, 0, 0))))
        return box("ftyp", "iso6".toByteArray(), ints(0), "iso6dash".toByteArray()) + movie
    }

    /** Segment [number] (from 1): a moof with its samples' run, then their silence. */
    private fun segment(number: Int, seconds: Long): ByteArray {
        val start = (number - 1L) * SEGMENT_SECONDS
        val samples = ((minOf(seconds - start, SEGMENT_SECONDS.toLong()) * RATE + SAMPLE - 1) / SAMPLE).toInt()
        fun moof(dataOffset: Int) = box("moof", full("mfhd", 0, 0, ints(number)), box("traf",
            full("tfhd", 0, 0x020018, ints(1, SAMPLE, SAMPLE)), full("tfdt", 1, 0, ByteBuffer.allocate(8).putLong(start * RATE).array()),
            full("trun", 0, 1, ints(samples, dataOffset))))
        val size = moof(0).size
        return moof(size + 8) + box("mdat", ByteArray(samples * SAMPLE) { SILENCE })
    }

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        return ints(8 + body.size) + type.toByteArray() + body
    }

    private fun full(type: String, version: Int, flags: Int, vararg parts: ByteArray) = box(type, ints(version shl 24 or flags), *parts)

    private fun ints(vararg values: Int) = ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

    private fun shorts(vararg values: Int) = ByteBuffer.allocate(2 * values.size).apply { values.forEach { putShort(it.toShort()) } }.array()
}
