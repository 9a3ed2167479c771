package channels

import epg.ChannelEntry
import filters.ContentType
import mp.NetworkModule
import nl.briberel.core.database.favourites.FavouritesDatabase
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.channels.ChannelMetadata
import nl.briberel.network.dtos.items.ContentModelExtended
import preferences.Preferences
import retrofit2.Call
import screens.inBackground
import util.DateUtils

/** The channel store as the filter bar calls it. */
typealias ChannelRepository = ChannelDataStore

/**
 * The channels and their programme guide, as the backend serves them. A channel list is asked for
 * filtered (the guide's channels: only the favourites while the saved filter, "filter_value", is
 * FAVORITES) or not (all channels, in their order). Programs are loaded a day at a time; a day
 * whose loading failed is blocked until it loads. Loading runs off the main thread and hands its
 * outcome (null, or what failed) to the caller on the main thread.
 */
class ChannelDataStore private constructor() {
    private var channels: List<ChannelMetadata> = emptyList()
    private var guideChannels: List<ChannelMetadata> = emptyList()
    private val programs = HashMap<Int, List<ContentModelExtended>>()
    private val loadedDays = HashSet<String>()
    private val blockedDays = HashSet<String>()
    private val loading = HashMap<String, MutableList<(Throwable?) -> Unit>>()
    private var stale = true

    fun getChannels(filtered: Boolean): List<ChannelMetadata> = if (filtered) guideChannels else channels

    fun getChannelCount(filtered: Boolean) = getChannels(filtered).size

    fun getChannel(index: Int, filtered: Boolean) = getChannels(filtered)[index]

    fun getChannelByPosition(position: Int, filtered: Boolean) = getChannels(filtered).getOrNull(position)

    fun getChannelById(channelId: Int, filtered: Boolean) = getChannels(filtered).find { it.channelId == channelId }

    /** The channel's position in the list, -1 when it isn't in it. */
    fun getChannelPosition(channelId: Int, filtered: Boolean) = getChannels(filtered).indexOfFirst { it.channelId == channelId }

    fun indexOf(channelId: Int, filtered: Boolean) = getChannelPosition(channelId, filtered)

    /** The first channel's id, 0 when there is none. */
    fun getDefaultChannelId(filtered: Boolean) = getChannels(filtered).firstOrNull()?.channelId ?: 0

    /** The channel's programs of the loaded days, by start time. */
    fun getChannelPrograms(channelId: Int): List<ContentModelExtended> = programs[channelId] ?: emptyList()

    /** The guide's channels, each with its programs. */
    fun getEntries(): List<ChannelEntry> = guideChannels.map { ChannelEntry(it.channelId, getChannelPrograms(it.channelId)) }

    fun isLoaded(time: Long) = dayKey(time) in loadedDays

    /** True when loading the day of this key (DateUtils.toKey) failed. */
    fun isBlocked(dayKey: String) = dayKey in blockedDays

    /** Loads the channels, unless they are loaded and not invalidated since. */
    fun loadChannels(done: (Throwable?) -> Unit) {
        if (!stale && channels.isNotEmpty()) return done(null)
        inBackground({
            val all = result(NetworkModule.channelApi().getChannels()).sortedBy { it.orderId }
            all to filter(all)
        }) { result ->
            result.onSuccess { (all, guide) ->
                channels = all
                guideChannels = guide
                stale = false
            }
            done(result.exceptionOrNull())
        }
    }

    /** Loads the programs of the day of [time], unless that day is loaded. */
    fun loadDay(time: Long, done: (Throwable?) -> Unit) = loadDays(time, time, done)

    /**
     * Loads the programs of the days from the day of [from] to the day of [to], in one request,
     * unless all of them are loaded. A load of the same days that runs already is joined.
     */
    fun loadDays(from: Long, to: Long, done: (Throwable?) -> Unit) {
        val days = generateSequence(DateUtils.startOfDay(from)) { DateUtils.startOfDay(it + DAY + HOUR) }.takeWhile { it <= to }.toList()
        if (days.all { dayKey(it) in loadedDays }) return done(null)
        val request = "${days.first()}-${days.last()}"
        loading[request]?.let { it += done; return }
        loading[request] = mutableListOf(done)
        val end = DateUtils.startOfDay(days.last() + DAY + HOUR)
        inBackground({ result(NetworkModule.channelApi().getEpg(days.first(), end)) }) { result ->
            result.onSuccess { entries ->
                for (entry in entries) {
                    val known = getChannelPrograms(entry.channelId)
                    programs[entry.channelId] = (known + entry.containers.filter { new -> known.none { it.contentId == new.contentId } })
                        .sortedBy { it.airingStartTime }
                }
                days.map(::dayKey).forEach { loadedDays += it; blockedDays -= it }
            }.onFailure { days.map(::dayKey).forEach { if (it !in loadedDays) blockedDays += it } }
            loading.remove(request)?.forEach { it(result.exceptionOrNull()) }
        }
    }

    /** Takes [all] as the channels and filters the guide's channels from them again. */
    fun updateChannels(all: List<ChannelMetadata>, callback: () -> Unit) {
        inBackground({ filter(all) }) { result ->
            result.onSuccess {
                channels = all
                guideChannels = it
            }
            callback()
        }
    }

    /** Makes the next loads ask the backend again. */
    fun invalidate() {
        stale = true
        loadedDays.clear()
        blockedDays.clear()
    }

    /** Forgets the channels and programs. */
    fun clear() {
        invalidate()
        channels = emptyList()
        guideChannels = emptyList()
        programs.clear()
    }

    private fun filter(all: List<ChannelMetadata>): List<ChannelMetadata> {
        val filter = ContentType.values()[Preferences.getDefaultPreferences().getInt("filter_value", 0)]
        if (filter != ContentType.FAVORITES) return all
        val favourites = FavouritesDatabase.getDatabase().favouriteDao()
        return all.filter { favourites.count(it.channelId) > 0 }
    }

    private fun <T> result(call: Call<AvsResponse<ResultObj<T>>>): List<T> {
        val body = call.execute().body()
        return body?.takeIf { it.resultCode == "OK" }?.resultObj?.containers ?: throw IllegalStateException(body?.message ?: "No answer")
    }

    private fun dayKey(time: Long) = DateUtils.toKey(DateUtils.Factory.fromMillis(time))

    companion object {
        private const val HOUR = 60 * 60 * 1000L
        private const val DAY = 24 * HOUR
        private val instance = ChannelDataStore()

        @JvmStatic
        fun getInstance() = instance

        /**
         * The position of the program that airs at [time]; else of the first one after it; -1 when
         * none airs at or after it.
         */
        @JvmStatic
        fun getProgramPosition(time: Long, programs: List<ContentModelExtended>?): Int {
            val list = programs ?: return -1
            val on = list.indexOfFirst { it.airingStartTime <= time && time < it.airingEndTime }
            return if (on != -1) on else list.indexOfFirst { it.airingStartTime > time }
        }
    }
}
