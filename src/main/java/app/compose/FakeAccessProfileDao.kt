/*
 * Implements the access profile DAO with fixed answers and no storage: listing yields three built
 * profiles, the count reports 3, lookups return null and writes do nothing.
 */
package app.compose

import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile

class FakeAccessProfileDao : Persistence.AccessProfileDao {
    /**
     * Returns 0 as the new id but keeps nothing, so looking that id up afterwards still gives
     * null.
     */
    override fun insert(profile: S3Profile): Long = 0L
    /**
     * Builds a new list on every call, so callers that change the returned list do not affect
     * later calls.
     */
    override fun getAllAccessProfiles(): List<S3Profile> = arrayListOf(
        createProfile("Profile 1", ProviderType.AWS_S3),
        createProfile("Profile 2", ProviderType.S3_COMPATIBLE),
        createProfile("Profile 3", ProviderType.AWS_S3))
    override fun getAccessProfile(id: Long): S3Profile? = null
    override fun getAccessProfile(profileName: String?): S3Profile? = null
    override fun deleteProfile(profile: S3Profile) {}
    /**
     * Matches the three entries that getAllAccessProfiles returns.
     */
    override fun getProfileCount(): Int = 3
    override fun setPriority(profileName: String?, priority: Int) { }
    override fun getTopPriorityProfile(): S3Profile? = null
    override fun clearPriorities() { }
    override fun setPreferredBucket(id: Long, preferredBucket: String?) { }
    override fun dropAllProfiles() { }
}
