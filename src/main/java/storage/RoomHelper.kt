package storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.search.SearchSuggestionEntity

/**
 * The insert adapter of the search suggestion DAO (MultiTaskHandler kind 0), which builds it with
 * [kind] 1. An id of 0 takes the next id; a term already stored is replaced, as the table's unique
 * index on searchTerm allows one row per term.
 */
class RoomHelper(@JvmField val kind: Int) : EntityInsertAdapter<SearchSuggestionEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SearchSuggestionTable` (`id`,`searchTerm`,`displayPosition`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: SearchSuggestionEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.searchTerm)
        statement.bindLong(3, entity.displayPosition.toLong())
    }
}
