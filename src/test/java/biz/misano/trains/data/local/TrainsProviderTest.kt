package biz.misano.trains.data.local

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import app.model.Favorite
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrainsProviderTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    private fun route(from: String, to: String) = ContentValues().apply {
        put("from_name", from); put("from_exp", 1); put("to_name", to); put("to_exp", 2)
    }

    private fun fromNames(uri: Uri = Favorite.contentUri) =
        resolver.query(uri, Favorite.projection, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }

    @Test
    fun insertQueryDeleteAndBatch() {
        val minsk = resolver.insert(Favorite.contentUri, route("Minsk", "Brest"))!!
        val gomel = resolver.insert(Favorite.contentUri, route("Gomel", "Zhlobin"))!!
        assertEquals(Uri.withAppendedPath(Favorite.contentUri, gomel.lastPathSegment), gomel)
        assertEquals(listOf("Gomel", "Minsk"), fromNames())
        assertEquals(listOf("Minsk"), fromNames(minsk))

        assertEquals(1, resolver.delete(minsk, null, null))
        assertEquals(0, resolver.delete(minsk, null, null))
        assertEquals(listOf("Gomel"), fromNames())

        val results = resolver.applyBatch(TrainsProvider.AUTHORITY, arrayListOf(
            ContentProviderOperation.newInsert(Favorite.contentUri).withValues(route("Orsha", "Minsk")).build(),
            ContentProviderOperation.newDelete(gomel).build()))
        assertEquals(1, results[1].count)
        assertEquals(listOf("Orsha"), fromNames())
        assertEquals(listOf("Orsha"), fromNames(results[0].uri!!))

        val failing = arrayListOf(
            ContentProviderOperation.newInsert(Favorite.contentUri).withValues(route("Brest", "Minsk")).build(),
            ContentProviderOperation.newInsert(results[0].uri!!).withValues(route("Gomel", "Minsk")).build())
        rejects { resolver.applyBatch(TrainsProvider.AUTHORITY, failing) }
        assertEquals(listOf("Orsha"), fromNames())
    }

    @Test
    fun typesAndUnsupportedUris() {
        val row = ContentUris.withAppendedId(Favorite.contentUri, 7)
        assertEquals("vnd.android.cursor.dir/vnd.biz.misano.trains_favorite", resolver.getType(Favorite.contentUri))
        assertEquals("vnd.android.cursor.item/vnd.biz.misano.trains_favorite", resolver.getType(row))

        val bad = listOf(TrainsProvider.contentUri, Uri.withAppendedPath(Favorite.contentUri, "abc"))
        for (uri in bad) {
            rejects { resolver.getType(uri) }
            rejects { resolver.delete(uri, null, null) }
            rejects { resolver.query(uri, null, null, null, null) }
        }
        rejects { resolver.insert(row, route("Minsk", "Brest")) }
    }

    private fun rejects(call: () -> Unit) {
        try {
            call()
            fail("accepted")
        } catch (e: RuntimeException) {
        }
    }
}
