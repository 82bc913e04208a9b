package lib.page.core

/** The app's build-wide settings: the bundled content database. */
object RocksmithGlobals {
    /** assets/databases/content.db, built from src/main/sql/content.sql: a plain SQLite file, so no password. */
    val config = Config(dbName = "content.db", dbVersion = 2, dbPassword = "")

    /**
     * All values are read-only; a different database needs a new Config, not a change in place.
     */
    class Config(val dbName: String, val dbVersion: Int, val dbPassword: String)
}
