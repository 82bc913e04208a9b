// Stand-in for Cloud Firestore, which needs the maker's Firebase project: each document set is kept
// on this machine as a JSON file, <files dir>/firestore/<collection>/<document id>.json, so what
// was written can be read back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import lib.page.core.AppContext
import org.json.JSONObject
import java.io.File
import java.util.UUID

class FirebaseFirestore private constructor() {
    fun collection(path: String) = CollectionReference(File(AppContext.getContext().filesDir, "firestore/$path"))

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val dir: File) {
    fun document() = DocumentReference(File(dir, UUID.randomUUID().toString() + ".json"))
}

class DocumentReference internal constructor(private val file: File) {
    fun set(data: Map<String, Any?>): Task<Void?> {
        file.parentFile?.mkdirs()
        file.writeText(JSONObject(data).toString())
        // Already complete, unlike real Firestore writes, which finish later.
        return Tasks.forResult(null)
    }
}
