/*
 * Runs on its own thread, pulling an MJPEG stream over HTTP and showing each decoded frame in an
 * optional ImageView. run opens the URL and loops over readMjpegFrame, which marks the buffered
 * stream, splits the part header off at the JPEG start marker, takes the frame length from
 * Content-Length or from the end marker, then rewinds and reads exactly that many bytes. Any
 * failed frame makes run reconnect; stopLoad ends the loop.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Properties

class MJPGDecoder(// This image will receive the stream
    private val img: ImageView?) : Thread() {
    private var url = ""
    var bDebug = false

    private var dataInputStream: DataInputStream? = null
    private var checkGolfCCTV = false

    // Should the thread keep running?
    @Volatile
    private var stop = false
    // For write file.....
    var myIndex = 0

    init {
        name = THREAD_NAME
        url = DEMO_URL
        myIndex = 1000
    }

    override fun run() {
        try {
            dataInputStream = open(url)
            // stop is volatile so a stopLoad from another thread is seen here, though a blocked
            // read returns only on data or the 20 s timeout.
            while (!stop) {
                val bm = readMjpegFrame(dataInputStream)
                // Null covers no connection, no start marker, a length out of range, a read error
                // or undecodable bytes; each case reopens the connection.
                if (bm == null) {
                    // Reconnect when no frame could be read
                    close(dataInputStream)
                    sleep(1000)
                    dataInputStream = open(url)
                }
                if (bm != null && bm.height != -1) {
                    if (img != null) {
                        // The ImageView must be updated on the main thread, hence post.
                        img.post(Runnable { img.setImageBitmap(bm) })
                    }
                }
                sleep(100)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (dataInputStream != null) {
                try {
                    dataInputStream!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                dataInputStream = null
            }
            // Set on every exit, including an interrupt or an error, so stop is true once run
            // returns.
            stop = true
        }
    }

    fun stopLoad() {
        stop = true
    }

    /**
     * Throws on null; run reads url on each open, so a change applies at the next reconnect.
     */
    fun setMJPGUrl(url: String?) {
        this.url = url!!
    }

    fun setGolfPW(flag: Boolean) {
        checkGolfCCTV = flag
    }

    /**
     * Open the URL and prepare the streaming
     */
    private fun open(url: String): DataInputStream? {
        try {
            val conn = URL(url).openConnection()
            val httpConn = conn as HttpURLConnection
            // Buffering FRAME_MAX_LENGTH bytes lets readMjpegFrame mark and reset across a whole
            // frame.
            httpConn.readTimeout = TIMEOUT
            return DataInputStream(BufferedInputStream(httpConn.inputStream, FRAME_MAX_LENGTH))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Close the stream
     */
    private fun close(dis: DataInputStream?) {
        if (dis != null) {
            try {
                dis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the bytes consumed through the last byte of sequence, or -1 after FRAME_MAX_LENGTH
     * bytes; e.g. 0x41 0x42 0xFF 0xD8 with the start marker gives 4, leaving the stream just past
     * it.
     */
    private fun getEndOfSequence(`is`: DataInputStream, sequence: ByteArray): Int {
        var seqIndex = 0
        var c: Byte
        var i = 0
        while (i < FRAME_MAX_LENGTH) {
            c = `is`.readUnsignedByte().toByte()
            if (c == sequence[seqIndex]) {
                if (++seqIndex == sequence.size) {
                    return i + 1
                }
            } else seqIndex = 0
            i++
        }
        return -1
    }

    private fun getStartOfSequence(`is`: DataInputStream, sequence: ByteArray): Int {
        val endOfSeqPosition = getEndOfSequence(`is`, sequence)
        // For that example, 4 minus 2 gives 2 header bytes before the marker.
        return if (endOfSeqPosition < 0) -1 else endOfSeqPosition - sequence.size
    }

    private fun parseContentLength(headerBytes: ByteArray): Int {
        val headerIs: InputStream = ByteArrayInputStream(headerBytes)
        val props = Properties()
        // Properties reads 'Content-Length: 30000' as key and value; a missing or non-numeric
        // value throws, which makes readMjpegFrame fall back to the end marker.
        props.load(headerIs)
        return props.getProperty(CONTENT_LENGTH).toInt()
    }

    /**
     * Tries to read a mjpeg frame.
     * Should be called continuously in a while(true) loop, in a background thread
     */
    private fun readMjpegFrame(inputStream: DataInputStream?): Bitmap? {
        if (inputStream != null) {
            try {
                // The mark lets the start-marker scan be undone.
                inputStream.mark(FRAME_MAX_LENGTH)
                val headerLen = getStartOfSequence(inputStream, SOI_MARKER)
                inputStream.reset()
                if (headerLen < 0) return null
                val header = ByteArray(headerLen)
                inputStream.readFully(header)
                // The stream now sits at the start marker, so the fallback counts the JPEG from
                // its first byte through the end marker.
                val length = try {
                    parseContentLength(header)
                } catch (e: Exception) {
                    getEndOfSequence(inputStream, EOF_MARKER)
                }
                // Back to the mark: with a 60-byte header and length 30000, the next lines skip 60
                // bytes and read 30000.
                inputStream.reset()
                // A -1 from a failed scan, zero or anything over FRAME_MAX_LENGTH yields no frame.
                if (length in 1..FRAME_MAX_LENGTH) {
                    val bm = ByteArray(length)
                    inputStream.skipBytes(headerLen)
                    inputStream.readFully(bm)
                    val byteArrayInputStream = ByteArrayInputStream(bm)
                    return BitmapFactory.decodeStream(byteArrayInputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun Log(str: String?) {
        if (bDebug) {
            val thid = Thread.currentThread().id
        }
    }

    fun Log(str: String?, e: Exception) {
        if (bDebug) {
            Log(str)
            e.printStackTrace()
        }
    }

    // -----------------test 寫檔到Sd----------------------------------------------
    private fun writeFiles(byteData: ByteArray?, mLength: Int) {
        // init sets myIndex to 1000, so the first file gets 1001 and each call writes a new file
        // named by index and mLength.
        myIndex++
        val path = "/sdcard/cctv$myIndex-$mLength.data"
        try {
            val outputStream: OutputStream = FileOutputStream(File(path))
            outputStream.write(byteData)
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "Streaming"
        private const val THREAD_NAME = "MJPGDecoder"

        // Default and max len for http headers (larger len might be possible depending on your http stream)
        private const val HEADER_MAX_LENGTH = 100
        private const val FRAME_MAX_LENGTH = 40100

        // Loaded into constructor
        private const val DEMO_URL = "http://203.0.113.10/axis-cgi/mjpg/video.cgi?camera=8"

        // Length of our socket read timeout
        private const val TIMEOUT = 20 * 1000

        // Content length header
        private const val CONTENT_LENGTH = "Content-Length"

        // Start and End tags of a JPEG image
        private val SOI_MARKER = byteArrayOf(0xFF.toByte(), 0xD8.toByte()) // 2 bytes length
        private val EOF_MARKER = byteArrayOf(0xFF.toByte(), 0xD9.toByte()) // 2 bytes length
    }
}
