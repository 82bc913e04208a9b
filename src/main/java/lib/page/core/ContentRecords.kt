package lib.page.core

import android.database.Cursor
import org.json.JSONArray

/**
 * Throws IllegalArgumentException when the column is absent; a NULL value gives null.
 */
private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))

/** A row of infobox: the name in the learned language (reference), described in the app's language. */
class InfoEntry(cursor: Cursor) {
    val name: String? = cursor.text("reference")
    val description: String? = cursor.text("app_language")
}

/** A row of conju: a verb and its forms (data, a JSON array). */
class ConjugationRecord(cursor: Cursor) {
    val verb: String = cursor.text("verb") ?: ""
    /**
     * NULL data reads as an empty list; text that is not a JSON array throws JSONException.
     */
    val conjugations: List<String> = JSONArray(cursor.text("data") ?: "[]").let { a -> List(a.length()) { a.getString(it) } }
}

/** A row of origin: where a word comes from. */
class OriginRecord(cursor: Cursor) {
    val part: String? = cursor.text("part")
    val era: String? = cursor.text("era")
    val mean: String? = cursor.text("mean")
}
