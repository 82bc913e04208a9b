/*
 * Runs searches for the search drawer and reports each outcome to a
 * SearchDrawerFragment.SearchListener. Remote searches build a query URL on the IO dispatcher,
 * send it through HttpClient, then decrypt and parse the reply into mSearchResult. Local content
 * searches read ItemRepository, replace mSearchResult on the main thread and pass their own list
 * through notiSearchResult. Both paths rewrite the same mSearchResult, so it holds the items of
 * the most recently handled search.
 */
package lib.wordbit.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.page.core.AppEnv
import lib.page.core.Crypto
import lib.page.core.HttpClient
import lib.page.core.ItemRepository
import lib.page.core.RequestError
import lib.page.core.RequestPriority
import lib.page.core.ResponseCallback
import lib.page.core.util.CLog
import lib.wordbit.data.Item
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

class SearchDrawerFragmentViewModel : ViewModel(){
    /**
     * The remote callback gives this same list to the listener, and parsingData clears and refills
     * it.
     */
    private val mSearchResult: MutableList<Item> = mutableListOf<Item>()

    /**
     * resultItemList를 그 개수와 함께 메인 스레드에서 listener에 전달한다.
     * */
    fun notiSearchResult(resultItemList : List<Item>, listener : SearchDrawerFragment.SearchListener){
        // The list passed on is this search's own resultItemList, so another search running at the
        // same time can't change it.
        val resultCount = resultItemList.size

        viewModelScope.launch(Dispatchers.Main) {
            listener.onResult(resultCount, resultItemList)
        }
    }

    /**
     * Both searchWord and searchMean pass type 9, so they send the same request for the same text
     * and page.
     */
    fun searchWord(src : String, page : Int, listener : SearchDrawerFragment.SearchListener) {
        querySearch(9, src, page, listener);
    }


    fun searchMean(src : String, page : Int, listener: SearchDrawerFragment.SearchListener) {
        querySearch(9, src, page, listener);
    }


    fun searchContent(keyword : String, listener: SearchDrawerFragment.SearchListener){
        viewModelScope.launch(Dispatchers.IO) {
            val list = ItemRepository.queryItems(keyword);
            // mSearchResult, which querySearch also fills, changes only on the main thread; the
            // listener gets the query's own list.
            launch(Dispatchers.Main) {
                mSearchResult.clear();
                mSearchResult.addAll(list);
            }

            // notiSearchResult switches to the main thread itself, so calling it from this IO
            // coroutine is fine.
            notiSearchResult(list, listener);
        }
    }

    fun querySearch(searchType : Int, src : String, page : Int, listener : SearchDrawerFragment.SearchListener) {
        viewModelScope.launch(Dispatchers.IO) {
            val buffer = StringBuffer()
            // The query text is URL-encoded as UTF-8, so "a b" is sent as "a+b".
            buffer.append("https://search.example/search/s4.php?package=sample" + AppEnv.currentApp().packageSuffix() + "&type=" + searchType + "&q=" + URLEncoder.encode(src, "UTF-8"));
            // A page of 0 or less leaves out the p parameter.
            if (page > 0) {
                buffer.append("&p=" + page);
            }

            val url = buffer.toString();
            CLog.d("devlog", "url  ::  $url");
            HttpClient.request(url)
                .priority(RequestPriority.MEDIUM).build()
                .execute(object : ResponseCallback {
                    override fun onResponse(res: String) {
                        // The value is the count field from the reply, not the number of items
                        // added; it is -1 when parsing fails.
                        val count: Int = parsingData(res)
                        // onResult runs on whatever thread HttpClient invokes the callback on;
                        // nothing here switches to the main thread. A body that can't be read is
                        // an error.
                        if (count < 0) listener.onError() else listener.onResult(count, mSearchResult)
                    }

                    override fun onError(error : RequestError) {
                        listener.onError();
                    }
                })
        }
    }

    private fun parsingData(resource : String) : Int {
        var count = 0;
        // mSearchResult is cleared before parsing; any JSON or decryption failure returns -1.
        mSearchResult.clear();

        try {
            // The body is trimmed of leading and trailing whitespace and control characters before
            // decryption, because Crypto.decrypt gets the text exactly as passed.
            val aMsgBin: ByteArray = Crypto.decrypt(
                resource.trim { it <= ' ' },
                "YOUR_DECRYPT_KEY",
                "YOUR_DECRYPT_IV_"
            )

            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val jInfo = JSONObject(String(aMsgBin))
            // A missing "data" array throws JSONException and the result is -1. A missing "count"
            // gives 0.
            val jData = jInfo.getJSONArray("data")
            count = jInfo.optInt("count", 0)

            if(jData.length() > 0){
                for(i in 0 until jData.length()) {
                    // Missing fields in an entry take the optInt and optString defaults, so the
                    // entry is still added.
                    jData.getJSONObject(i) .let { sub ->
                        val item = Item(
                            sub.optInt("item_id"),
                            sub.optString("data"),
                            sub.optInt("category_id"),
                            sub.optInt("position_abc_in_category"),
                            sub.optInt("position_in_category"),
                            sub.optString("word"),
                            sub.optString("concise")
                        )
                        mSearchResult.add(item)
                    }

                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            // Items added before the exception stay in mSearchResult, so a failed parse can leave
            // a partial list.
            count = -1
        } catch (e: Exception) {
            e.printStackTrace()
            count = -1
        }
        return count
    }

}
