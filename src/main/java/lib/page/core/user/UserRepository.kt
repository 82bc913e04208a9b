package lib.page.core.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lib.page.core.Memo
import lib.page.core.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The user's own memos (kinds "goal", "note", "wish", "todo"), kept in Prefs as JSON. */
class UserRepository private constructor() {

    class Entry(val type: String, val text: String, val date: String)

    private var cache: MutableList<Entry>? = null

    /**
     * Prefs are read only once, and after that the cache is used. When no JSON is stored, this
     * gives an empty list.
     */
    private fun entries(): MutableList<Entry> = cache ?: (Gson().fromJson<MutableList<Entry>>(
        Prefs.getString(KEY, null), object : TypeToken<MutableList<Entry>>() {}.type
    ) ?: mutableListOf()).also { cache = it }

    fun save(type: String, text: String) {
        val list = entries()
        list.add(Entry(type, text, day(0)))
        // The whole list is rewritten on every save.
        Prefs.putString(KEY, Gson().toJson(list))
    }

    /** The newest memo, or null when there is none. */
    fun fetchUser(): Memo? = entries().lastOrNull()?.let { Memo(it.text) }

    /**
     * Dates are compared as local-calendar strings at call time. A kind appears once for each memo
     * saved that day, so it can repeat.
     */
    fun getTodayKeys(): List<String> = entries().filter { it.date == day(0) }.map { it.type }

    fun getYesterdayKeys(): List<String> = entries().filter { it.date == day(-1) }.map { it.type }

    fun getCount(type: String): List<String> = entries().filter { it.type == type }.map { it.text }

    fun getLevelCount(type: String): Int = getCount(type).size

    /**
     * Only the cache is dropped. The stored memos stay and are reloaded on the next read.
     */
    fun clear() {
        cache = null
    }

    private fun day(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }

    companion object {
        private const val KEY = "USER_MEMOS"
        private val instance = UserRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
