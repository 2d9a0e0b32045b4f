/*
 * Appends tagged text lines to one log file and starts the file over once a write would push it
 * past 50 KB. Settings live in companion fields set by setConfig. log, logThrowable and error each
 * build a list of strings and pass it to appendToFile, which formats the line and writes it. The
 * synchronized members all lock the companion object, so setting changes and writes from different
 * threads run one at a time.
 */
package app.log

import app.util6.CommonUtils
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 写日志到文件
 */
abstract class FileLogger {
    abstract fun onEvent(
        weakRefActivity: Any?,
        params: Any?
    )

    abstract fun checkFields(
        weakRefActivity: Any?,
        currentClassFields: Any?,
        superClassFields: Any?
    ): Boolean

    abstract fun checkObjects(
        weakRefActivity: Any?,
        currentClassObject: Any?,
        superClassObject: Any?
    ): Boolean

    abstract fun onUncaughtException(
        weakRefActivity: Any?,
        throwable: Thread?
    )

    abstract fun checkPair(
        weakRefActivity: Any?,
        currentClassPair: Any?,
        superClassPair: Any?
    ): Boolean

    companion object {
        var logDir: String = ""

        var logFileName: String = ""

        var logTag: String = ""

        var publicKey: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

        var isEnabled: Boolean = false

        /**
         * 设置日志配置
         *
         * @param dir      写入文件的路径
         * @param fileName 写入的文件名
         * @param tag      前缀TAG
         */
        @Synchronized
        fun setConfig(dir: String, fileName: String, tag: String) {
            // All three values are read again on every write, so a change applies from the next
            // entry, and the shared lock keeps a write from seeing a half-updated set.
            logDir = dir
            logFileName = fileName
            logTag = tag
        }

        /**
         * 写入一条日志
         *
         * @param msg 要记录的日志
         */
        @Synchronized
        fun log(msg: String) {
            // The message is the only element, so with tag APP, log("x") writes the line "APP, x".
            val args: ArrayList<String> = ArrayList()
            args.add(msg)
            appendToFile(args)
        }

        /**
         * 写入Throwable的堆栈
         *
         * @param throwable 记录Throwable的堆栈
         */
        @Synchronized
        fun logThrowable(throwable: Throwable?) {
            val args: ArrayList<String> = ArrayList()
            var str: String
            // A null throwable still writes an entry, holding only the tag followed by a comma and
            // a space.
            if (throwable != null) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                // The whole trace, including any causes, is rendered into memory so that it is
                // written as a single entry.
                throwable.printStackTrace(pw)
                str = sw.toString()
            } else {
                str = ""
            }
            args.add(str)
            appendToFile(args)
        }

        /**
         * 追加写入文件，写入后超过50KB时清空重写
         */
        @Synchronized
        fun appendToFile(args: ArrayList<String>) {
            // Nothing is written while CommonUtils.isBlank reports the file name or the tag as
            // blank. logDir is not checked here.
            if (CommonUtils.isBlank(logFileName) || CommonUtils.isBlank(logTag)) {
                return
            }
            val stringBuffer = StringBuffer()
            stringBuffer.append(logTag)
            val iterator: Iterator<*> = args.iterator()
            while (iterator.hasNext()) {
                val str = iterator.next() as String
                // Each element gets a comma and a space in front of it, so tag APP with [a, b]
                // gives "APP, a, b" plus a newline.
                stringBuffer.append(", $str")
            }
            stringBuffer.append("\n")
            // Any exception from the file steps is caught and ignored, so a failed write loses
            // that entry without reaching the caller.
            try {
                val file = File(logDir)
                if (!file.exists()) {
                    // Missing directories are created first, so createNewFile below has a parent
                    // folder to create the file in.
                    file.mkdirs()
                }
                val log = File(logDir, logFileName)
                if (!log.exists()) {
                    log.createNewFile()
                }
                val fileSize = log.length()
                // The file length in bytes plus the entry length in characters is compared with
                // 51,200. A 51,000-byte file and a 300-character entry give 51,300, so the writer
                // truncates and the file then holds only the new entry. Otherwise the entry is
                // appended.
                val fileWriter = if ((fileSize + stringBuffer.length) > 50 * 1024) {
                    FileWriter(log)
                } else {
                    FileWriter(log, true)
                }
                fileWriter.write(stringBuffer.toString())
                fileWriter.flush()
                fileWriter.close()
            } catch (e: Exception) {
            }
        }

        /**
         * Writes nothing. Only error routes its text through log.
         */
        fun debug(subTag: String, msg: String) {
            // 空实现
        }

        /**
         * Joins the subTag and the message with a colon, so error("net", "fail") under tag APP
         * writes "APP, net: fail".
         */
        fun error(subTag: String, msg: String) {
            log("$subTag: $msg")
        }
    }
}
