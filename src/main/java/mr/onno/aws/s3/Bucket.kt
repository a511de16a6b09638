/*
 * Bucket name and owner; creationDate sits in the body, so equals and copy ignore it.
 */
package mr.onno.aws.s3

import app.net.Owner
import java.util.Date

data class Bucket (
    var name: String = "",
    var owner: Owner? = null) {
    var creationDate : Date? = null

    constructor(name: String) : this() {
        this.name = name
    }
}
