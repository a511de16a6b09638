/*
 * Fills result from an object-listing XML response as element events arrive. onElementStart opens
 * an ObjectSummary for each Contents element and an Owner inside it. onElementEnd reads the text
 * in value according to the path of open parents, filling the summary until Contents closes and
 * adds it to result. Listing fields, object summaries and common prefixes all go into result, and
 * closing the root element derives a continuation token when the response is truncated without
 * one.
 */
package app.s3.listing

import app.net.Owner
import app.net.XmlElementHandler
import util.DateFormats
import mr.onno.aws.s3.ListObjectsV2Result
import mr.onno.aws.s3.ObjectSummary
import org.xml.sax.Attributes
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.ParseException
import java.util.Date
import java.util.Locale

internal class ListObjectsHandler : XmlElementHandler() {

    /**
     * Fixed to true, so prefixes, start-after, delimiter, keys and common prefixes are always
     * URL-decoded. For example, dir%2Fmy+file.txt becomes dir/my file.txt, and a malformed escape
     * such as %zz makes URLDecoder throw IllegalArgumentException.
     */
    private val decodeUrl = true

    val result = ListObjectsV2Result()

    private var currentObject: ObjectSummary? = null

    private var owner: Owner? = null
    /**
     * Holds the raw, undecoded text of the latest Key element; only the decoded copy is stored on
     * the summary.
     */
    private var currentKey: String? = null

    override fun onElementStart(uri: String,
                                localName: String,
                                qName: String,
                                attributes: Attributes) {
        if (matchesPath("ListBucketResult")) {
            if (localName == "Contents") {
                // The bucket name is copied when Contents opens, so a Name element that comes
                // after the Contents elements leaves earlier summaries with whatever bucketName
                // held then.
                currentObject = ObjectSummary().apply { setBucketName(result.bucketName) }
            }
        } else if (matchesPath("ListBucketResult", "Contents")) {
            if (localName == "Owner") {
                owner = Owner()
            }
        }

    }

    override fun onElementEnd(uri: String, localName: String, qName: String) {
        // An empty elementStack is taken here as the root closing, so only the truncation case is
        // handled and the path checks below are skipped.
        if (elementStack.isEmpty()) {
            if (localName == "ListBucketResult") {
                // When the listing is truncated and has no NextContinuationToken, the last key
                // read is used as the token. Summaries with keys a and b give b, and no summaries
                // give null.
                if (result.isTruncated && result.nextContinuationToken == null) {
                    val nextMarker = if (result.objectSummaries.isNotEmpty())
                        result.objectSummaries[result.objectSummaries.size - 1].key else null
                    result.nextContinuationToken = nextMarker
                }
            }
            return
        }

        if (matchesPath("ListBucketResult")) {
            when (localName) {
                "Prefix" -> {
                    var prefix = value
                    if (decodeUrl) {
                        try {
                            prefix = URLDecoder.decode(prefix, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            // UTF-8 support is required on every Java platform, so this wrapping
                            // is not expected to run.
                            throw RuntimeException(e)
                        }

                    }
                    result.prefix = prefix
                }
                "MaxKeys" -> {
                    // A MaxKeys value that is not an integer, such as an empty string, is stored
                    // as -1 instead of failing the parse; KeyCount and Size follow the same rule.
                    var maxKeys = -1
                    try {
                        maxKeys = Integer.parseInt(value)
                    } catch (e: NumberFormatException) {
                    }

                    result.maxKeys = maxKeys
                }
                "NextContinuationToken" -> result.nextContinuationToken = value
                "EncodingType" -> result.encodingType = value
                "Contents" -> {
                    // currentObject!! throws if Contents closes without having opened. Clearing it
                    // makes a stray Key, Size or similar element outside Contents throw.
                    result.objectSummaries.add(currentObject!!)
                    currentObject = null
                }
                "Name" -> result.bucketName = value
                "IsTruncated" -> {
                    val isTruncatedStr = value.let {
                        // Lowercasing with a fixed locale makes TRUE and True read as true. Only
                        // the prefix is checked, so trueish also counts, while an empty or any
                        // other value throws.
                        if (it.isEmpty()) "" else it.lowercase(Locale.ENGLISH)
                    }
                    if (isTruncatedStr.startsWith("false")) {
                        result.isTruncated = false
                    } else if (isTruncatedStr.startsWith("true")) {
                        result.isTruncated = true
                    } else {
                        throw IllegalStateException("Invalid value for IsTruncated field: " + isTruncatedStr)
                    }
                }
                "StartAfter" -> {
                    var startAfter = value
                    if (decodeUrl) {
                        try {
                            startAfter = URLDecoder.decode(startAfter, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }

                    }
                    result.startAfter = startAfter
                }
                "ContinuationToken" -> result.continuationToken = value
                "KeyCount" -> {
                    var keyCount = -1
                    try {
                        keyCount = Integer.parseInt(value)
                    } catch (e: NumberFormatException) {
                    }

                    result.keyCount = keyCount
                }
                "Delimiter" -> {
                    var delimiter = value
                    if (decodeUrl) {
                        try {
                            delimiter = URLDecoder.decode(delimiter, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }

                    }
                    result.delimiter = delimiter
                }
            }
        } else if (matchesPath("ListBucketResult", "Contents")) {
            when (localName) {
                "Key" -> {
                    currentKey = value
                    var key: String = currentKey!!
                    if (decodeUrl) {
                        try {
                            key = URLDecoder.decode(key, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }

                    }
                    currentObject!!.key = key
                }
                "LastModified" -> {
                    val dateString = value
                    var parsedDate: Date? = null
                    // Try the format with milliseconds first, then the one without
                    try {
                        try {
                            // This is the same two-step parse as in the bucket listing:
                            // ParseException becomes IllegalArgumentException so the outer catch
                            // retries without fractional seconds, and a second failure leaves the
                            // handler.
                            parsedDate = DateFormats.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").get().parse(dateString)
                        } catch (e: ParseException) {
                            throw IllegalArgumentException(e)
                        }
                    } catch (e: IllegalArgumentException) {
                        try {
                            parsedDate = DateFormats.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").get().parse(dateString)
                        } catch (e2: ParseException) {
                            throw IllegalArgumentException(e2)
                        }

                    }

                    currentObject!!.lastModified = parsedDate!!
                }
                "ETag" -> {
                    val etag = value
                    var trimmed: String? = null

                    // Trim characters up to and including the space from both ends
                    var i = 0
                    // The loop trims characters at or below space from both ends: with trimmingEnd
                    // 0 it advances i past leading ones, then with 1 it walks j back. An empty or
                    // all-blank ETag leaves i at j + 1, which gives an empty string.
                    var j = etag.length - 1
                    var trimmingEnd = 0
                    while (i <= j) {
                        val ch = etag[if (trimmingEnd == 0) i else j]
                        val match = ch <= ' '

                        if (trimmingEnd == 0) {
                            if (!match) trimmingEnd = 1 else i++
                        } else {
                            if (!match) break
                            j--
                        }
                    }
                    trimmed = etag.subSequence(i, j + 1).toString()

                    // One quote is then removed from each end, so a quoted abc with spaces around
                    // it becomes abc, and a lone quote becomes empty.
                    if (trimmed != null && trimmed.startsWith("\"")) {
                        trimmed = trimmed.substring(1)
                    }
                    if (trimmed != null && trimmed.endsWith("\"")) {
                        trimmed = trimmed.substring(0, trimmed.length - 1)
                    }
                    currentObject!!.eTag = trimmed
                }
                "Size" -> {
                    val summary = currentObject!!
                    var size = -1L
                    try {
                        size = java.lang.Long.parseLong(value)
                    } catch (e: NumberFormatException) {
                    }

                    summary.size = size
                }
                "StorageClass" -> currentObject!!.storageClass = value
                "Owner" -> {
                    // The owner is attached when Owner closes inside Contents and then cleared, so
                    // the next object does not inherit it.
                    currentObject!!.owner = owner
                    owner = null
                }
            }
        } else if (matchesPath("ListBucketResult", "Contents", "Owner")) {
            // The owner's ID and display name are not stored; owner!! only checks that an Owner
            // element opened.
            if (localName == "ID") {
                owner!!
            } else if (localName == "DisplayName") {
                owner!!
            }
        } else if (matchesPath("ListBucketResult", "CommonPrefixes")) {
            // Prefix inside CommonPrefixes is appended to the list, while Prefix directly under
            // ListBucketResult sets result.prefix; the parent path keeps them apart.
            if (localName == "Prefix") {
                var prefix = value
                if (decodeUrl) {
                    try {
                        prefix = URLDecoder.decode(prefix, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                    }

                }
                result.commonPrefixes.add(prefix)
            }
        }
    }
}
