package app.net

/**
 * The owner of a bucket or object in a listing. Its ID and display name are not kept.
 */
class Owner
