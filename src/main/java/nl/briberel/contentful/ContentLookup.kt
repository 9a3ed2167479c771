/*
 * Every lookup here funnels into two generic finders. The map form picks the list stored under a
 * content-type key and hands it to the list form. The list form returns the first entry whose id
 * matches, cast to the type the caller declares. The named wrappers only fix that key and the
 * return type, so two wrappers with the same key and type behave alike. A missing key, a null list
 * or no matching entry all end in ContentfulException.
 */
package nl.briberel.contentful

import zl.ButtonEntry
import zl.ContentEntry
import zl.DialogEntry
import zl.ErrorContent
import zl.PageItem
import zl.SettingContent
import zl.SettingGroupContent
import zl.TextEntry

// Finding CMS entries by id. The entries come grouped by their content type ("button", "dialog",
// "error", "page", "setting", "settingGroup", "text"); an id or a content type that is not there
// throws ContentfulException.

typealias Entries = Map<String, List<ContentEntry?>?>

/**
 * Scans in list order, so with duplicate ids the first entry wins. Null elements never match,
 * because their id reads as null. The cast to T is unchecked, so an entry of another class passes
 * here and fails with ClassCastException where a wrapper returns it as its declared type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ContentEntry> List<ContentEntry?>.find(id: String): T =
    (firstOrNull { it?.id == id } ?: throw ContentfulException()) as T

/**
 * This is the private two-argument form. The public one-argument Entries.find below resolves apart
 * from it by arity, and it always reads the "dialog" list.
 */
private fun <T : ContentEntry> Entries.find(type: String, id: String): T =
    (this[type] ?: throw ContentfulException()).find(id)

fun Entries.find(id: String): DialogEntry = find("dialog", id)
fun Entries.textEntry(id: String): TextEntry = find("text", id)
fun Entries.findText(id: String): TextEntry = find("text", id)
fun Entries.buttonEntry(id: String): ButtonEntry = find("button", id)
fun Entries.button(id: String): ButtonEntry = find("button", id)
fun Entries.findButton(tag: String): ButtonEntry = find("button", tag)
fun Entries.findPage(id: String): PageItem = find("page", id)
/**
 * The list forms check no content type. The caller must pass the list of the right type, and only
 * the declared return type decides the cast, so findPage on a button list throws
 * ClassCastException for a matching id.
 */
fun List<ContentEntry?>.findButton(tag: String): ButtonEntry = find(tag)
fun List<ContentEntry?>.findButtonInList(id: String): ButtonEntry = find(id)
fun List<ContentEntry?>.findEntry(id: String): DialogEntry = find(id)
fun List<ContentEntry?>.findDialog(id: String): DialogEntry = find(id)
fun List<ContentEntry?>.findContentful(id: String): DialogEntry = find(id)
fun List<ContentEntry?>.findContentfulEntry(id: String): DialogEntry = find(id)
fun List<ContentEntry?>.findError(id: String): ErrorContent = find(id)
fun List<ContentEntry?>.findPage(id: String): PageItem = find(id)
fun List<ContentEntry?>.findPageItem(tag: String): PageItem = find(tag)
fun List<ContentEntry?>.findSetting(id: String): SettingContent = find(id)
fun List<ContentEntry?>.findSettingGroup(id: String): SettingGroupContent = find(id)
fun contentLookup(pages: List<ContentEntry?>, id: String): PageItem = pages.find(id)

/**
 * The same lookups as calls on an object. Overloads such as button resolve by whether the first
 * argument is the map or a list.
 */
object ContentLookup {
    fun getButton(entries: Entries, id: String): ButtonEntry = entries.find("button", id)
    fun getEntry(entries: Entries, id: String): DialogEntry = entries.find("dialog", id)
    fun channels(entries: Entries, id: String): TextEntry = entries.find("text", id)
    fun button(entries: Entries, id: String): ButtonEntry = entries.find("button", id)
    fun button(buttons: List<ContentEntry?>, id: String): ButtonEntry = buttons.find(id)
    fun buttonFromMap(entries: Entries, id: String): ButtonEntry = entries.find("button", id)
    fun buttonFromList(buttons: List<ContentEntry?>, id: String): ButtonEntry = buttons.find(id)
    fun findButton(buttons: List<ContentEntry?>, id: String): ButtonEntry = buttons.find(id)
    fun find(buttons: List<ContentEntry?>, id: String): ButtonEntry = buttons.find(id)
    fun findErrorContent(entries: Entries, id: String): ErrorContent = entries.find("error", id)
    fun findError(errors: List<ContentEntry?>, id: String): ErrorContent = errors.find(id)
    fun errorFromList(errors: List<ContentEntry?>, id: String): ErrorContent = errors.find(id)
    fun errorContent(errors: List<ContentEntry?>, id: String): ErrorContent = errors.find(id)
    fun findPage(pages: List<ContentEntry?>, id: String): PageItem = pages.find(id)
    fun pageItem(pages: List<ContentEntry?>, id: String): PageItem = pages.find(id)
    fun pageFromMap(entries: Entries, id: String): PageItem = entries.find("page", id)
    fun filterFromMap(entries: Entries, id: String): TextEntry = entries.find("text", id)
    fun findSettingGroup(groups: List<ContentEntry?>, id: String): SettingGroupContent = groups.find(id)
}
