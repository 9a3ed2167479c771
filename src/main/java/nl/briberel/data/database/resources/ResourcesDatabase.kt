package nl.briberel.data.database.resources

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dao.ResourcesDao10
import dao.ResourcesDao13
import dao.ResourcesDao16
import dao.ResourcesDao29
import dao.ResourcesDao47
import dao.ResourcesDao48
import dao.ResourcesDao58
import dao.ResourcesDao61
import dao.ResourcesDao71
import dao.ResourcesDao73

import io.ResourcesDao1
import io.ResourcesDao2
import io.ResourcesDao3
import io.ResourcesDao4
import io.ResourcesDao5
import io.ResourcesDao6
import io.ResourcesDao7
import io.ResourcesDao8
import io.ResourcesDao9
import io.ResourcesDao11
import io.ResourcesDao12
import io.ResourcesDao14
import io.ResourcesDao15
import io.ResourcesDao17
import io.ResourcesDao18
import io.ResourcesDao19
import io.ResourcesDao20
import io.ResourcesDao21
import io.ResourcesDao22
import io.ResourcesDao23
import io.ResourcesDao24
import io.ResourcesDao25
import io.ResourcesDao26
import io.ResourcesDao27
import io.ResourcesDao28
import io.ResourcesDao30
import io.ResourcesDao31
import io.ResourcesDao32
import io.ResourcesDao33
import io.ResourcesDao34
import io.ResourcesDao35
import io.ResourcesDao36
import io.ResourcesDao37
import io.ResourcesDao38
import io.ResourcesDao39
import io.ResourcesDao40
import io.ResourcesDao41
import io.ResourcesDao42
import io.ResourcesDao43
import io.ResourcesDao44
import io.ResourcesDao45
import io.ResourcesDao46
import io.ResourcesDao49
import io.ResourcesDao50
import io.ResourcesDao51
import io.ResourcesDao52
import io.ResourcesDao53
import io.ResourcesDao54
import io.ResourcesDao55
import io.ResourcesDao56
import io.ResourcesDao57
import io.ResourcesDao59
import io.ResourcesDao60
import io.ResourcesDao62
import io.ResourcesDao63
import io.ResourcesDao64
import io.ResourcesDao65
import io.ResourcesDao66
import io.ResourcesDao67
import io.ResourcesDao68
import io.ResourcesDao69
import io.ResourcesDao70
import io.ResourcesDao72
import io.ResourcesDao74
import io.ResourcesDao75
import io.ResourcesDao76
import io.ResourcesDao77
import io.ResourcesDao78
import io.ResourcesDao79
import io.ResourcesDao80
import io.ResourcesDao81
import io.ResourcesDao82
import io.ResourcesDao83
import io.ResourcesDao84
import io.ResourcesDao85
import io.ResourcesDao86

/**
 * Single Room database holding all resource tables. Room.databaseBuilder supplies the concrete
 * subclass that implements the abstract DAO accessors below.
 */
abstract class ResourcesDatabase : RoomDatabase() {
    /**
     * Calls prepare() once on each of the 86 DAOs, dao1 through dao86, with none repeated. A DAO
     * added to the database must also be added here, or it is never prepared.
     */
    fun prepareAll() {
        // The order is fixed and does not follow the numbering, so keep it when editing. If one
        // prepare() throws, every call after it is skipped.
        dao16.prepare()
        dao29.prepare()
        dao47.prepare()
        dao61.prepare()
        dao71.prepare()
        dao73.prepare()
        dao13.prepare()
        dao48.prepare()
        dao58.prepare()
        dao8.prepare()
        dao12.prepare()
        dao14.prepare()
        dao18.prepare()
        dao23.prepare()
        dao27.prepare()
        dao31.prepare()
        dao39.prepare()
        dao43.prepare()
        dao45.prepare()
        dao49.prepare()
        dao37.prepare()
        dao35.prepare()
        dao51.prepare()
        dao53.prepare()
        dao55.prepare()
        dao57.prepare()
        dao59.prepare()
        dao63.prepare()
        dao69.prepare()
        dao77.prepare()
        dao78.prepare()
        dao81.prepare()
        dao83.prepare()
        dao85.prepare()
        dao86.prepare()
        dao2.prepare()
        dao4.prepare()
        dao3.prepare()
        dao11.prepare()
        dao19.prepare()
        dao22.prepare()
        dao26.prepare()
        dao28.prepare()
        dao30.prepare()
        dao38.prepare()
        dao40.prepare()
        dao42.prepare()
        dao46.prepare()
        dao50.prepare()
        dao56.prepare()
        dao60.prepare()
        dao62.prepare()
        dao64.prepare()
        dao66.prepare()
        dao72.prepare()
        dao74.prepare()
        dao76.prepare()
        dao9.prepare()
        dao10.prepare()
        dao21.prepare()
        dao25.prepare()
        dao33.prepare()
        dao41.prepare()
        dao67.prepare()
        dao65.prepare()
        dao75.prepare()
        dao79.prepare()
        dao80.prepare()
        dao82.prepare()
        dao84.prepare()
        dao1.prepare()
        dao5.prepare()
        dao6.prepare()
        dao7.prepare()
        dao17.prepare()
        dao20.prepare()
        dao24.prepare()
        dao32.prepare()
        dao34.prepare()
        dao36.prepare()
        dao44.prepare()
        dao52.prepare()
        dao54.prepare()
        dao68.prepare()
        dao70.prepare()
        dao15.prepare()
    }

    /**
     * One accessor per DAO type. The numeric suffix matches the ResourcesDao type it returns.
     */
    abstract val dao1 : ResourcesDao1
    abstract val dao2 : ResourcesDao2
    abstract val dao3 : ResourcesDao3
    abstract val dao4 : ResourcesDao4
    abstract val dao5 : ResourcesDao5
    abstract val dao6 : ResourcesDao6
    abstract val dao7 : ResourcesDao7
    abstract val dao8 : ResourcesDao8
    abstract val dao9 : ResourcesDao9
    abstract val dao10 : ResourcesDao10
    abstract val dao11 : ResourcesDao11
    abstract val dao12 : ResourcesDao12
    abstract val dao13 : ResourcesDao13
    abstract val dao14 : ResourcesDao14
    abstract val dao15 : ResourcesDao15
    abstract val dao16 : ResourcesDao16
    abstract val dao17 : ResourcesDao17
    abstract val dao18 : ResourcesDao18
    abstract val dao19 : ResourcesDao19
    abstract val dao20 : ResourcesDao20
    abstract val dao21 : ResourcesDao21
    abstract val dao22 : ResourcesDao22
    abstract val dao23 : ResourcesDao23
    abstract val dao24 : ResourcesDao24
    abstract val dao25 : ResourcesDao25
    abstract val dao26 : ResourcesDao26
    abstract val dao27 : ResourcesDao27
    abstract val dao28 : ResourcesDao28
    abstract val dao29 : ResourcesDao29
    abstract val dao30 : ResourcesDao30
    abstract val dao31 : ResourcesDao31
    abstract val dao32 : ResourcesDao32
    abstract val dao33 : ResourcesDao33
    abstract val dao34 : ResourcesDao34
    abstract val dao35 : ResourcesDao35
    abstract val dao36 : ResourcesDao36
    abstract val dao37 : ResourcesDao37
    abstract val dao38 : ResourcesDao38
    abstract val dao39 : ResourcesDao39
    abstract val dao40 : ResourcesDao40
    abstract val dao41 : ResourcesDao41
    abstract val dao42 : ResourcesDao42
    abstract val dao43 : ResourcesDao43
    abstract val dao44 : ResourcesDao44
    abstract val dao45 : ResourcesDao45
    abstract val dao46 : ResourcesDao46
    abstract val dao47 : ResourcesDao47
    abstract val dao48 : ResourcesDao48
    abstract val dao49 : ResourcesDao49
    abstract val dao50 : ResourcesDao50
    abstract val dao51 : ResourcesDao51
    abstract val dao52 : ResourcesDao52
    abstract val dao53 : ResourcesDao53
    abstract val dao54 : ResourcesDao54
    abstract val dao55 : ResourcesDao55
    abstract val dao56 : ResourcesDao56
    abstract val dao57 : ResourcesDao57
    abstract val dao58 : ResourcesDao58
    abstract val dao59 : ResourcesDao59
    abstract val dao60 : ResourcesDao60
    abstract val dao61 : ResourcesDao61
    abstract val dao62 : ResourcesDao62
    abstract val dao63 : ResourcesDao63
    abstract val dao64 : ResourcesDao64
    abstract val dao65 : ResourcesDao65
    abstract val dao66 : ResourcesDao66
    abstract val dao67 : ResourcesDao67
    abstract val dao68 : ResourcesDao68
    abstract val dao69 : ResourcesDao69
    abstract val dao70 : ResourcesDao70
    abstract val dao71 : ResourcesDao71
    abstract val dao72 : ResourcesDao72
    abstract val dao73 : ResourcesDao73
    abstract val dao74 : ResourcesDao74
    abstract val dao75 : ResourcesDao75
    abstract val dao76 : ResourcesDao76
    abstract val dao77 : ResourcesDao77
    abstract val dao78 : ResourcesDao78
    abstract val dao79 : ResourcesDao79
    abstract val dao80 : ResourcesDao80
    abstract val dao81 : ResourcesDao81
    abstract val dao82 : ResourcesDao82
    abstract val dao83 : ResourcesDao83
    abstract val dao84 : ResourcesDao84
    abstract val dao85 : ResourcesDao85
    abstract val dao86 : ResourcesDao86

    companion object {
        /**
         * Holds the first database built. Every later getDatabase call returns it instead of
         * building again.
         */
        private var instance: ResourcesDatabase? = null

        /**
         * The context argument is only used on the first call, when no instance exists yet. The
         * database file is named "resources_database".
         */
        fun getDatabase(context: Context): ResourcesDatabase {
            // The builder result is stored in instance by also, so the next call returns this same
            // object.
            return instance ?: Room.databaseBuilder(context, ResourcesDatabase::class.java, "resources_database").e().d().also { instance = it }
        }
    }
}
