/*
 * Builds the list of buckets from a bucket-listing XML response as element events arrive.
 * onElementStart creates the Owner and each Bucket when their elements open, and onElementEnd
 * fills in names and creation dates and appends each finished Bucket to buckets. The caller must
 * assign buckets before parsing, because it is lateinit and the first closed Bucket adds to it.
 */
package app.s3.listing

import app.net.Owner
import app.net.XmlElementHandler
import util.DateFormats
import mr.onno.aws.s3.Bucket
import org.xml.sax.Attributes
import java.text.ParseException
import java.util.Date

internal class ListBucketsHandler : XmlElementHandler() {

    lateinit var buckets: ArrayList<Bucket>
    var owner: Owner? = null

    private var currentBucket: Bucket? = null

    override fun onElementStart(uri: String,
                                localName: String,
                                qName: String,
                                attributes: Attributes) {
        if (matchesPath("ListAllMyBucketsResult")) {
            if (localName == "Owner") {
                owner = Owner()
            }
        } else if (matchesPath("ListAllMyBucketsResult", "Buckets")) {
            if (localName == "Bucket") {
                // Each Bucket takes whatever owner is set when it opens, so it stays null unless
                // the Owner element came earlier in the document.
                currentBucket = Bucket().apply { owner = this@ListBucketsHandler.owner }
            }
        }
    }

    override fun onElementEnd(uri: String, localName: String, qName: String) {
        if (matchesPath("ListAllMyBucketsResult", "Owner")) {
            // The owner's ID and display name are not stored; owner!! only checks that an Owner
            // element opened.
            if (localName == "ID") {
                owner!!
            } else if (localName == "DisplayName") {
                owner!!
            }
        } else if (matchesPath("ListAllMyBucketsResult", "Buckets")) {
            if (localName == "Bucket") {
                // currentBucket!! throws if a Bucket closes without having opened. Clearing it
                // afterwards makes a stray Name or CreationDate outside a bucket throw too.
                buckets.add(currentBucket!!)
                currentBucket = null
            }
        } else if (matchesPath("ListAllMyBucketsResult", "Buckets", "Bucket")) {
            if (localName == "Name") {
                currentBucket!!.name = value
            } else if (localName == "CreationDate") {
                val dateString = value
                // Try the format with milliseconds first, then the one without
                val parsedDate: Date? = try {
                    // ParseException is rethrown as IllegalArgumentException so the outer catch
                    // falls through to the pattern without fractional seconds. If that pattern
                    // also fails, the exception leaves the handler.
                    try {
                        DateFormats.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").get().parse(dateString)
                    } catch (e: ParseException) {
                        throw IllegalArgumentException(e)
                    }
                } catch (e: IllegalArgumentException) {
                    try {
                        DateFormats.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").get().parse(dateString)
                    } catch (e2: ParseException) {
                        throw IllegalArgumentException(e2)
                    }
                }

                currentBucket!!.creationDate = parsedDate
            }
        }
    }
}
