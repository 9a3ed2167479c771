/*
 * Room database implementation that hands out one lazily built DAO per interface and owns the
 * schema of 86 tables. These are resource tables keyed by an `id` column, autoincrement tables
 * such as `error` and `genre`, and two-column link tables whose composite key pairs a
 * `resourcesId` with another row id. Each getter builds its DAO on first use under a lock on the
 * database and caches it in a volatile field. The CREATE_TABLES array drives table creation,
 * dropping, clearing and schema validation, so a change to one statement reaches all four. Two
 * private helpers parse each statement: tableName pulls out the quoted table name, and
 * expectedTableInfo rebuilds the expected columns and keys that onValidateSchema compares with
 * what is on disk. createInvalidationTracker names the same tables, and getRequiredTypeConverters
 * reports each DAO implementation's converter classes.
 */
package nl.briberel.data.database.resources;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ChannelScreenResourcesDao;
import dao.ChannelScreenResourcesDao_Impl;
import dao.DetailScreenResourcesDao;
import dao.DetailScreenResourcesDao_Impl;
import dao.EkScreenResourcesDao;
import dao.EkScreenResourcesDao_Impl;
import dao.KidsResourcesDao;
import dao.KidsResourcesDao_Impl;
import dao.ParentalControlAndErrorDao;
import dao.ParentalControlAndErrorDao_Impl;
import dao.PlayerScreenResourcesDao;
import dao.PlayerScreenResourcesDao_Impl;
import dao.ProfileScreenResourcesDao;
import dao.ProfileScreenResourcesDao_Impl;
import dao.SeriesDetailAndErrorDao;
import dao.SeriesDetailAndErrorDao_Impl;
import dao.SplashScreenResourcesDao;
import dao.SplashScreenResourcesDao_Impl;
import dao.StreamQualityDao;
import dao.StreamQualityDao_Impl;

import io.AccountIdAndErrorDao;
import io.AccountIdAndErrorDao_Impl;
import io.AccountIdResourcesDao;
import io.AccountIdResourcesDao_Impl;
import io.CacheResourcesDao;
import io.CacheResourcesDao_Impl;
import io.ChannelAlternativesResourcesDao;
import io.ChannelAlternativesResourcesDao_Impl;
import io.ChromecastResourcesDao;
import io.ChromecastResourcesDao_Impl;
import io.ContentBlockResourcesDao;
import io.ContentBlockResourcesDao_Impl;
import io.ContentRightsResourcesDao;
import io.ContentRightsResourcesDao_Impl;
import io.DetailScreenAndErrorDao;
import io.DetailScreenAndErrorDao_Impl;
import io.DeviceManagementAndErrorDao;
import io.DeviceManagementAndErrorDao_Impl;
import io.DeviceManagementResourcesDao;
import io.DeviceManagementResourcesDao_Impl;
import io.EditorialBlockResourcesDao;
import io.EditorialBlockResourcesDao_Impl;
import io.EducativeAndErrorDao;
import io.EducativeAndErrorDao_Impl;
import io.EducativeResourcesDao;
import io.EducativeResourcesDao_Impl;
import io.EkScreenAndErrorDao;
import io.EkScreenAndErrorDao_Impl;
import io.EpgFiltersResourcesDao;
import io.EpgFiltersResourcesDao_Impl;
import io.EpgScreenAndErrorDao;
import io.EpgScreenAndErrorDao_Impl;
import io.EpgScreenResourcesDao;
import io.EpgScreenResourcesDao_Impl;
import io.EquationResourcesDao;
import io.EquationResourcesDao_Impl;
import io.ErrorDao;
import io.ErrorDao_Impl;
import io.ErrorScreenResourcesDao;
import io.ErrorScreenResourcesDao_Impl;
import io.FavouritesResourcesDao;
import io.FavouritesResourcesDao_Impl;
import io.FeedbackResourcesDao;
import io.FeedbackResourcesDao_Impl;
import io.FirstTimeExperienceResourcesDao;
import io.FirstTimeExperienceResourcesDao_Impl;
import io.GenericDialogResourcesDao;
import io.GenericDialogResourcesDao_Impl;
import io.GenericSnackbarResourcesDao;
import io.GenericSnackbarResourcesDao_Impl;
import io.GenreDao;
import io.GenreDao_Impl;
import io.GlobalConfigResourcesDao;
import io.GlobalConfigResourcesDao_Impl;
import io.HomeScreenAndContentBlocksDao;
import io.HomeScreenAndContentBlocksDao_Impl;
import io.HomeScreenAndErrorDao;
import io.HomeScreenAndErrorDao_Impl;
import io.HomeScreenResourcesDao;
import io.HomeScreenResourcesDao_Impl;
import io.InvalidDao;
import io.InvalidDao_Impl;
import io.KidsAndErrorDao;
import io.KidsAndErrorDao_Impl;
import io.KidsCharacterDao;
import io.KidsCharacterDao_Impl;
import io.KidsDetailAndCharacterDao;
import io.KidsDetailAndCharacterDao_Impl;
import io.KidsDetailAndErrorDao;
import io.KidsDetailAndErrorDao_Impl;
import io.KidsDetailResourcesDao;
import io.KidsDetailResourcesDao_Impl;
import io.KidsTimerResourcesDao;
import io.KidsTimerResourcesDao_Impl;
import io.LiveTvAndErrorDao;
import io.LiveTvAndErrorDao_Impl;
import io.LiveTvResourcesDao;
import io.LiveTvResourcesDao_Impl;
import io.LocationResourcesDao;
import io.LocationResourcesDao_Impl;
import io.LoginScreenAndErrorDao;
import io.LoginScreenAndErrorDao_Impl;
import io.LoginScreenResourcesDao;
import io.LoginScreenResourcesDao_Impl;
import io.MoviesAndEditorialBlockDao;
import io.MoviesAndEditorialBlockDao_Impl;
import io.MoviesAndErrorDao;
import io.MoviesAndErrorDao_Impl;
import io.MoviesAndGenreDao;
import io.MoviesAndGenreDao_Impl;
import io.MoviesResourcesDao;
import io.MoviesResourcesDao_Impl;
import io.MqttResourcesDao;
import io.MqttResourcesDao_Impl;
import io.NoAccessScreenResourcesDao;
import io.NoAccessScreenResourcesDao_Impl;
import io.NotificationResourcesDao;
import io.NotificationResourcesDao_Impl;
import io.PackageDao;
import io.PackageDao_Impl;
import io.PackageUpsellResourcesDao;
import io.PackageUpsellResourcesDao_Impl;
import io.ParentalControlResourcesDao;
import io.ParentalControlResourcesDao_Impl;
import io.PlayerScreenAndErrorDao;
import io.PlayerScreenAndErrorDao_Impl;
import io.ProfileScreenAndStreamQualityDao;
import io.ProfileScreenAndStreamQualityDao_Impl;
import io.RecordingsResourcesDao;
import io.RecordingsResourcesDao_Impl;
import io.SearchAndChannelAlternativesDao;
import io.SearchAndChannelAlternativesDao_Impl;
import io.SearchResourcesDao;
import io.SearchResourcesDao_Impl;
import io.SeriesAndErrorDao;
import io.SeriesAndErrorDao_Impl;
import io.SeriesDetailResourcesDao;
import io.SeriesDetailResourcesDao_Impl;
import io.SeriesResourcesDao;
import io.SeriesResourcesDao_Impl;
import io.ServiceMessageResourcesDao;
import io.ServiceMessageResourcesDao_Impl;
import io.SplashScreenAndErrorDao;
import io.SplashScreenAndErrorDao_Impl;
import io.SportAndEditorialBlockDao;
import io.SportAndEditorialBlockDao_Impl;
import io.SportAndGenresDao;
import io.SportAndGenresDao_Impl;
import io.SportsGenreDao;
import io.SportsGenreDao_Impl;
import io.SportsResourcesDao;
import io.SportsResourcesDao_Impl;
import io.StartScreenResourcesDao;
import io.StartScreenResourcesDao_Impl;
import io.SwitchAppResourcesDao;
import io.SwitchAppResourcesDao_Impl;
import io.UpdateMechanismResourcesDao;
import io.UpdateMechanismResourcesDao_Impl;
import io.UserConsentsResourcesDao;
import io.UserConsentsResourcesDao_Impl;
import io.VodContentAndErrorDao;
import io.VodContentAndErrorDao_Impl;
import io.VodContentAndPackagesDao;
import io.VodContentAndPackagesDao_Impl;
import io.VodContentResourcesDao;
import io.VodContentResourcesDao_Impl;
import io.WatchScreenResourcesDao;
import io.WatchScreenResourcesDao_Impl;
import io.WelcomeMigratedUsersResourcesDao;
import io.WelcomeMigratedUsersResourcesDao_Impl;
import io.WelcomeScreenResourcesDao;
import io.WelcomeScreenResourcesDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each getter passes `this` to the implementation it builds, and the schema hooks are wired into
 * Room through createOpenHelper and createInvalidationTracker, which RoomDatabase calls itself.
 * Nothing in this class creates a DAO while the database is opened; every DAO waits for its
 * getter.
 */
public final class ResourcesDatabase_Impl extends ResourcesDatabase {
  /**
   * Cache for the DAO of the same type. Like each field in this list, it stays null until its
   * getter first runs. It is volatile so that a thread taking the getter's lock-free path sees a
   * fully built object once the reference is non-null. Nothing in this class sets these fields
   * back to null, so each one keeps a single instance for the life of the database object.
   */
  public volatile ChromecastResourcesDao _chromecastResourcesDao;

  public volatile GlobalConfigResourcesDao _globalConfigResourcesDao;

  public volatile ContentRightsResourcesDao _contentRightsResourcesDao;

  public volatile ParentalControlResourcesDao _parentalControlResourcesDao;

  public volatile DeviceManagementResourcesDao _deviceManagementResourcesDao;

  public volatile NotificationResourcesDao _notificationResourcesDao;

  public volatile EpgScreenResourcesDao _epgScreenResourcesDao;

  public volatile SearchResourcesDao _searchResourcesDao;

  public volatile ErrorScreenResourcesDao _errorScreenResourcesDao;

  public volatile SeriesResourcesDao _seriesResourcesDao;

  public volatile FavouritesResourcesDao _favouritesResourcesDao;

  public volatile ServiceMessageResourcesDao _serviceMessageResourcesDao;

  public volatile GenericSnackbarResourcesDao _genericSnackbarResourcesDao;

  public volatile UpdateMechanismResourcesDao _updateMechanismResourcesDao;

  public volatile HomeScreenResourcesDao _homeScreenResourcesDao;

  public volatile VodContentResourcesDao _vodContentResourcesDao;

  public volatile KidsDetailResourcesDao _kidsDetailResourcesDao;

  public volatile WelcomeScreenResourcesDao _welcomeScreenResourcesDao;

  public volatile KidsTimerResourcesDao _kidsTimerResourcesDao;

  /**
   * Typed by the interface, not by GenreDao_Impl, so the getter is the only place that decides
   * which implementation backs it.
   */
  public volatile GenreDao _genreDao;

  public volatile GenericDialogResourcesDao _genericDialogResourcesDao;

  public volatile InvalidDao _invalidDao;

  public volatile FirstTimeExperienceResourcesDao _firstTimeExperienceResourcesDao;

  public volatile KidsCharacterDao _kidsCharacterDao;

  public volatile AccountIdResourcesDao _accountIdResourcesDao;

  public volatile DetailScreenAndErrorDao _detailScreenAndErrorDao;

  public volatile LiveTvResourcesDao _liveTvResourcesDao;

  public volatile EducativeAndErrorDao _educativeAndErrorDao;

  public volatile LocationResourcesDao _locationResourcesDao;

  public volatile EkScreenAndErrorDao _ekScreenAndErrorDao;

  public volatile LoginScreenResourcesDao _loginScreenResourcesDao;

  public volatile KidsAndErrorDao _kidsAndErrorDao;

  public volatile MoviesResourcesDao _moviesResourcesDao;

  public volatile KidsDetailAndCharacterDao _kidsDetailAndCharacterDao;

  public volatile MqttResourcesDao _mqttResourcesDao;

  public volatile AccountIdAndErrorDao _accountIdAndErrorDao;

  public volatile RecordingsResourcesDao _recordingsResourcesDao;

  public volatile MoviesAndErrorDao _moviesAndErrorDao;

  public volatile SeriesDetailResourcesDao _seriesDetailResourcesDao;

  public volatile ProfileScreenAndStreamQualityDao _profileScreenAndStreamQualityDao;

  public volatile SportsResourcesDao _sportsResourcesDao;

  public volatile SearchAndChannelAlternativesDao _searchAndChannelAlternativesDao;

  public volatile SwitchAppResourcesDao _switchAppResourcesDao;

  public volatile VodContentAndErrorDao _vodContentAndErrorDao;

  public volatile UserConsentsResourcesDao _userConsentsResourcesDao;

  public volatile VodContentAndPackagesDao _vodContentAndPackagesDao;

  public volatile WatchScreenResourcesDao _watchScreenResourcesDao;

  public volatile WelcomeMigratedUsersResourcesDao _welcomeMigratedUsersResourcesDao;

  public volatile ErrorDao _errorDao;

  public volatile EditorialBlockResourcesDao _editorialBlockResourcesDao;

  public volatile ContentBlockResourcesDao _contentBlockResourcesDao;

  public volatile SportsGenreDao _sportsGenreDao;

  public volatile DeviceManagementAndErrorDao _deviceManagementAndErrorDao;

  public volatile EpgScreenAndErrorDao _epgScreenAndErrorDao;

  public volatile HomeScreenAndErrorDao _homeScreenAndErrorDao;

  public volatile HomeScreenAndContentBlocksDao _homeScreenAndContentBlocksDao;

  public volatile KidsDetailAndErrorDao _kidsDetailAndErrorDao;

  public volatile LiveTvAndErrorDao _liveTvAndErrorDao;

  public volatile LoginScreenAndErrorDao _loginScreenAndErrorDao;

  public volatile MoviesAndEditorialBlockDao _moviesAndEditorialBlockDao;

  public volatile MoviesAndGenreDao _moviesAndGenreDao;

  public volatile PlayerScreenAndErrorDao _playerScreenAndErrorDao;

  public volatile SeriesAndErrorDao _seriesAndErrorDao;

  public volatile SplashScreenAndErrorDao _splashScreenAndErrorDao;

  public volatile DetailScreenResourcesDao _detailScreenResourcesDao;

  public volatile SportAndEditorialBlockDao _sportAndEditorialBlockDao;

  public volatile EkScreenResourcesDao _ekScreenResourcesDao;

  public volatile SportAndGenresDao _sportAndGenresDao;

  public volatile KidsResourcesDao _kidsResourcesDao;

  public volatile StartScreenResourcesDao _startScreenResourcesDao;

  public volatile PlayerScreenResourcesDao _playerScreenResourcesDao;

  public volatile PackageUpsellResourcesDao _packageUpsellResourcesDao;

  public volatile ProfileScreenResourcesDao _profileScreenResourcesDao;

  public volatile NoAccessScreenResourcesDao _noAccessScreenResourcesDao;

  public volatile SplashScreenResourcesDao _splashScreenResourcesDao;

  public volatile EducativeResourcesDao _educativeResourcesDao;

  /**
   * One of the few fields whose interface comes from the `dao` package rather than `io`. Its field
   * and getter work exactly like the others.
   */
  public volatile StreamQualityDao _streamQualityDao;

  public volatile PackageDao _packageDao;

  public volatile ChannelAlternativesResourcesDao _channelAlternativesResourcesDao;

  public volatile ChannelScreenResourcesDao _channelScreenResourcesDao;

  public volatile ParentalControlAndErrorDao _parentalControlAndErrorDao;

  public volatile EpgFiltersResourcesDao _epgFiltersResourcesDao;

  public volatile SeriesDetailAndErrorDao _seriesDetailAndErrorDao;

  public volatile EquationResourcesDao _equationResourcesDao;

  public volatile CacheResourcesDao _cacheResourcesDao;

  /**
   * Last of the 86 cached DAO references. The number of fields matches the number of entries put
   * into the converter map further down.
   */
  public volatile FeedbackResourcesDao _feedbackResourcesDao;

  /**
   * Creates the DAO lazily with double-checked locking. The first null test skips the lock once
   * the field is set. The second test, inside the lock, stops two threads that both saw null from
   * each building an instance.
   */
  @Override
  public WelcomeScreenResourcesDao getWelcomeScreenResourcesDao() {
    // Lock-free fast path. The volatile read guarantees that the returned object was fully
    // constructed before another thread published it.
    if (_welcomeScreenResourcesDao != null) {
      return _welcomeScreenResourcesDao;
    } else {
      // The lock is the database object itself, the same monitor the other getters here use.
      // First-time creation of different DAOs is therefore serialised, and any other code that
      // synchronizes on this database waits behind it.
      synchronized(this) {
        // Recheck: a thread that blocked on the lock finds the field already filled and skips
        // construction, so only one WelcomeScreenResourcesDao_Impl exists per database object.
        if(_welcomeScreenResourcesDao == null) {
          // If this constructor throws, the field stays null and the exception releases the lock
          // on its way out, so the next call tries again.
          _welcomeScreenResourcesDao = new WelcomeScreenResourcesDao_Impl(this);
        }
        // Returns from inside the lock: either the object just made, or the one another thread
        // stored before this thread got the lock.
        return _welcomeScreenResourcesDao;
      }
    }
  }

  /**
   * Lazy single-instance getter for the error DAO. ErrorDao_Impl's converter classes are also
   * listed under ErrorDao.class in getRequiredTypeConverters, which reads them through a static
   * call without creating this object.
   */
  @Override
  public ErrorDao getErrorDao() {
    if (_errorDao != null) {
      return _errorDao;
    } else {
      // Holding the database's monitor here also holds up first-time creation in every other
      // getter until this constructor returns.
      synchronized(this) {
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  /**
   * Creates ContentBlockResourcesDao_Impl at most once per database object. After that, every call
   * from any thread returns the same instance without taking the lock.
   */
  @Override
  public ContentBlockResourcesDao getContentBlockResourcesDao() {
    if (_contentBlockResourcesDao != null) {
      return _contentBlockResourcesDao;
    } else {
      synchronized(this) {
        if(_contentBlockResourcesDao == null) {
          _contentBlockResourcesDao = new ContentBlockResourcesDao_Impl(this);
        }
        return _contentBlockResourcesDao;
      }
    }
  }

  /**
   * The first call constructs EditorialBlockResourcesDao_Impl under the lock. The field is written
   * only while the lock is held and is read without it on the fast path.
   */
  @Override
  public EditorialBlockResourcesDao getEditorialBlockResourcesDao() {
    // The fast path reads the volatile field twice, once for the test and once for the return.
    // This class only ever moves the field from null to an object, so both reads agree.
    if (_editorialBlockResourcesDao != null) {
      return _editorialBlockResourcesDao;
    } else {
      synchronized(this) {
        if(_editorialBlockResourcesDao == null) {
          _editorialBlockResourcesDao = new EditorialBlockResourcesDao_Impl(this);
        }
        return _editorialBlockResourcesDao;
      }
    }
  }

  /**
   * Returns the interface type, so callers never depend on GenreDao_Impl. The implementation is
   * chosen here and built from this database on first request.
   */
  @Override
  public GenreDao getGenreDao() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  /**
   * Once _invalidDao is set, the null test fails and the method costs one volatile read. Only
   * calls racing before that point pay for the lock.
   */
  @Override
  public InvalidDao getInvalidDao() {
    if (_invalidDao != null) {
      return _invalidDao;
    } else {
      synchronized(this) {
        if(_invalidDao == null) {
          _invalidDao = new InvalidDao_Impl(this);
        }
        return _invalidDao;
      }
    }
  }

  /**
   * Same double-checked scheme for KidsCharacterDao. Two threads calling it at once for the first
   * time still end up sharing one KidsCharacterDao_Impl.
   */
  @Override
  public KidsCharacterDao getKidsCharacterDao() {
    if (_kidsCharacterDao != null) {
      return _kidsCharacterDao;
    } else {
      synchronized(this) {
        if(_kidsCharacterDao == null) {
          _kidsCharacterDao = new KidsCharacterDao_Impl(this);
        }
        return _kidsCharacterDao;
      }
    }
  }

  /**
   * Builds CacheResourcesDao_Impl lazily, so opening the database creates no DAO; each one is made
   * on its getter's first call.
   */
  @Override
  public CacheResourcesDao getCacheResourcesDao() {
    if (_cacheResourcesDao != null) {
      return _cacheResourcesDao;
    } else {
      synchronized(this) {
        if(_cacheResourcesDao == null) {
          _cacheResourcesDao = new CacheResourcesDao_Impl(this);
        }
        return _cacheResourcesDao;
      }
    }
  }

  /**
   * Caches PackageDao_Impl in _packageDao. A failed constructor leaves the field null, and the
   * next call retries construction.
   */
  @Override
  public PackageDao getPackageDao() {
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDao_Impl(this);
        }
        return _packageDao;
      }
    }
  }

  /**
   * Hands out the channel screen DAO, whose interface and implementation come from the `dao`
   * package rather than `io`. The locking is the same as for the `io` ones.
   */
  @Override
  public ChannelScreenResourcesDao getChannelScreenResourcesDao() {
    if (_channelScreenResourcesDao != null) {
      return _channelScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_channelScreenResourcesDao == null) {
          _channelScreenResourcesDao = new ChannelScreenResourcesDao_Impl(this);
        }
        return _channelScreenResourcesDao;
      }
    }
  }

  /**
   * Lazily created sports genre DAO. The lock on this guards only the creation, not any later use
   * of the returned DAO.
   */
  @Override
  public SportsGenreDao getSportsGenreDao() {
    if (_sportsGenreDao != null) {
      return _sportsGenreDao;
    } else {
      synchronized(this) {
        if(_sportsGenreDao == null) {
          _sportsGenreDao = new SportsGenreDao_Impl(this);
        }
        return _sportsGenreDao;
      }
    }
  }

  /**
   * Same sequence as the others: volatile check, lock on the database, recheck, construct with
   * this database, then return the cached field.
   */
  @Override
  public ChromecastResourcesDao getChromecastResourcesDao() {
    if (_chromecastResourcesDao != null) {
      return _chromecastResourcesDao;
    } else {
      synchronized(this) {
        if(_chromecastResourcesDao == null) {
          _chromecastResourcesDao = new ChromecastResourcesDao_Impl(this);
        }
        return _chromecastResourcesDao;
      }
    }
  }

  /**
   * StreamQualityDao is one of the `dao`-package types. Its getter differs from the `io` ones only
   * in the class it instantiates.
   */
  @Override
  public StreamQualityDao getStreamQualityDao() {
    if (_streamQualityDao != null) {
      return _streamQualityDao;
    } else {
      synchronized(this) {
        if(_streamQualityDao == null) {
          _streamQualityDao = new StreamQualityDao_Impl(this);
        }
        return _streamQualityDao;
      }
    }
  }

  /**
   * Content rights DAO, built once. The returned reference stays valid for as long as this
   * database object is in use, since nothing here clears it.
   */
  @Override
  public ContentRightsResourcesDao getContentRightsResourcesDao() {
    if (_contentRightsResourcesDao != null) {
      return _contentRightsResourcesDao;
    } else {
      synchronized(this) {
        if(_contentRightsResourcesDao == null) {
          _contentRightsResourcesDao = new ContentRightsResourcesDao_Impl(this);
        }
        return _contentRightsResourcesDao;
      }
    }
  }

  /**
   * Creates ChannelAlternativesResourcesDao_Impl on demand. Concurrent first callers queue on the
   * database monitor, and only the first one constructs.
   */
  @Override
  public ChannelAlternativesResourcesDao getChannelAlternativesResourcesDao() {
    if (_channelAlternativesResourcesDao != null) {
      return _channelAlternativesResourcesDao;
    } else {
      synchronized(this) {
        if(_channelAlternativesResourcesDao == null) {
          _channelAlternativesResourcesDao = new ChannelAlternativesResourcesDao_Impl(this);
        }
        return _channelAlternativesResourcesDao;
      }
    }
  }

  /**
   * Detail screen DAO from the `dao` package, cached after the first call in
   * _detailScreenResourcesDao.
   */
  @Override
  public DetailScreenResourcesDao getDetailScreenResourcesDao() {
    if (_detailScreenResourcesDao != null) {
      return _detailScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_detailScreenResourcesDao == null) {
          _detailScreenResourcesDao = new DetailScreenResourcesDao_Impl(this);
        }
        return _detailScreenResourcesDao;
      }
    }
  }

  /**
   * Separate from the detail screen DAO: a distinct interface, field and implementation, each
   * created and cached on its own.
   */
  @Override
  public DetailScreenAndErrorDao getDetailScreenAndErrorDao() {
    if (_detailScreenAndErrorDao != null) {
      return _detailScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_detailScreenAndErrorDao == null) {
          _detailScreenAndErrorDao = new DetailScreenAndErrorDao_Impl(this);
        }
        return _detailScreenAndErrorDao;
      }
    }
  }

  /**
   * Lazily builds DeviceManagementResourcesDao_Impl. The inner null test keeps a thread that
   * waited on the lock from replacing an instance another thread already handed out.
   */
  @Override
  public DeviceManagementResourcesDao getDeviceManagementResourcesDao() {
    if (_deviceManagementResourcesDao != null) {
      return _deviceManagementResourcesDao;
    } else {
      synchronized(this) {
        if(_deviceManagementResourcesDao == null) {
          _deviceManagementResourcesDao = new DeviceManagementResourcesDao_Impl(this);
        }
        return _deviceManagementResourcesDao;
      }
    }
  }

  /**
   * Device management and error DAO, with its own cached field. Creating it does not create the
   * device management resources DAO, and the reverse holds too.
   */
  @Override
  public DeviceManagementAndErrorDao getDeviceManagementAndErrorDao() {
    if (_deviceManagementAndErrorDao != null) {
      return _deviceManagementAndErrorDao;
    } else {
      synchronized(this) {
        if(_deviceManagementAndErrorDao == null) {
          _deviceManagementAndErrorDao = new DeviceManagementAndErrorDao_Impl(this);
        }
        return _deviceManagementAndErrorDao;
      }
    }
  }

  /**
   * Returns the shared EducativeAndErrorDao. The write to the volatile field happens inside the
   * lock, so the fast path in other threads sees either null or the finished object, never a
   * partly built one.
   */
  @Override
  public EducativeAndErrorDao getEducativeAndErrorDao() {
    if (_educativeAndErrorDao != null) {
      return _educativeAndErrorDao;
    } else {
      synchronized(this) {
        if(_educativeAndErrorDao == null) {
          _educativeAndErrorDao = new EducativeAndErrorDao_Impl(this);
        }
        return _educativeAndErrorDao;
      }
    }
  }

  /**
   * EPG filters DAO, constructed on first call with this database as its only argument.
   */
  @Override
  public EpgFiltersResourcesDao getEpgFiltersResourcesDao() {
    if (_epgFiltersResourcesDao != null) {
      return _epgFiltersResourcesDao;
    } else {
      synchronized(this) {
        if(_epgFiltersResourcesDao == null) {
          _epgFiltersResourcesDao = new EpgFiltersResourcesDao_Impl(this);
        }
        return _epgFiltersResourcesDao;
      }
    }
  }

  /**
   * Same lazy construction for EpgScreenAndErrorDao_Impl. Later calls skip the synchronized block
   * entirely.
   */
  @Override
  public EpgScreenAndErrorDao getEpgScreenAndErrorDao() {
    if (_epgScreenAndErrorDao != null) {
      return _epgScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_epgScreenAndErrorDao == null) {
          _epgScreenAndErrorDao = new EpgScreenAndErrorDao_Impl(this);
        }
        return _epgScreenAndErrorDao;
      }
    }
  }

  /**
   * EpgScreenResourcesDao, one instance per database object. Construction happens on whichever
   * thread calls this first.
   */
  @Override
  public EpgScreenResourcesDao getEpgScreenResourcesDao() {
    if (_epgScreenResourcesDao != null) {
      return _epgScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_epgScreenResourcesDao == null) {
          _epgScreenResourcesDao = new EpgScreenResourcesDao_Impl(this);
        }
        return _epgScreenResourcesDao;
      }
    }
  }

  /**
   * Builds EkScreenAndErrorDao_Impl once. Callers get the interface type back.
   */
  @Override
  public EkScreenAndErrorDao getEkScreenAndErrorDao() {
    if (_ekScreenAndErrorDao != null) {
      return _ekScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_ekScreenAndErrorDao == null) {
          _ekScreenAndErrorDao = new EkScreenAndErrorDao_Impl(this);
        }
        return _ekScreenAndErrorDao;
      }
    }
  }

  /**
   * Equation resources DAO, lazily created and then reused, so there is no allocation per call
   * once the field is set.
   */
  @Override
  public EquationResourcesDao getEquationResourcesDao() {
    if (_equationResourcesDao != null) {
      return _equationResourcesDao;
    } else {
      synchronized(this) {
        if(_equationResourcesDao == null) {
          _equationResourcesDao = new EquationResourcesDao_Impl(this);
        }
        return _equationResourcesDao;
      }
    }
  }

  /**
   * HomeScreenAndErrorDao getter. The lock is shared with the other getters, so a slow first
   * construction elsewhere can briefly delay this getter's first call.
   */
  @Override
  public HomeScreenAndErrorDao getHomeScreenAndErrorDao() {
    if (_homeScreenAndErrorDao != null) {
      return _homeScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_homeScreenAndErrorDao == null) {
          _homeScreenAndErrorDao = new HomeScreenAndErrorDao_Impl(this);
        }
        return _homeScreenAndErrorDao;
      }
    }
  }

  /**
   * Error screen DAO, cached after first use in _errorScreenResourcesDao. It is independent of the
   * error DAO cached in _errorDao.
   */
  @Override
  public ErrorScreenResourcesDao getErrorScreenResourcesDao() {
    if (_errorScreenResourcesDao != null) {
      return _errorScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_errorScreenResourcesDao == null) {
          _errorScreenResourcesDao = new ErrorScreenResourcesDao_Impl(this);
        }
        return _errorScreenResourcesDao;
      }
    }
  }

  /**
   * Creates HomeScreenAndContentBlocksDao_Impl once. The return inside the synchronized block
   * hands back whatever the field holds after the recheck.
   */
  @Override
  public HomeScreenAndContentBlocksDao getHomeScreenAndContentBlocksDao() {
    if (_homeScreenAndContentBlocksDao != null) {
      return _homeScreenAndContentBlocksDao;
    } else {
      synchronized(this) {
        if(_homeScreenAndContentBlocksDao == null) {
          _homeScreenAndContentBlocksDao = new HomeScreenAndContentBlocksDao_Impl(this);
        }
        return _homeScreenAndContentBlocksDao;
      }
    }
  }

  /**
   * EkScreenResourcesDao comes from the `dao` package. The lazy pattern matches the
   * EkScreenAndErrorDao getter, but the two fields are independent.
   */
  @Override
  public EkScreenResourcesDao getEkScreenResourcesDao() {
    if (_ekScreenResourcesDao != null) {
      return _ekScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_ekScreenResourcesDao == null) {
          _ekScreenResourcesDao = new EkScreenResourcesDao_Impl(this);
        }
        return _ekScreenResourcesDao;
      }
    }
  }

  /**
   * KidsDetailAndErrorDao getter. If two threads race on the first call, the one that takes the
   * lock second returns the instance the first one stored.
   */
  @Override
  public KidsDetailAndErrorDao getKidsDetailAndErrorDao() {
    if (_kidsDetailAndErrorDao != null) {
      return _kidsDetailAndErrorDao;
    } else {
      synchronized(this) {
        if(_kidsDetailAndErrorDao == null) {
          _kidsDetailAndErrorDao = new KidsDetailAndErrorDao_Impl(this);
        }
        return _kidsDetailAndErrorDao;
      }
    }
  }

  /**
   * Favourites DAO, created from this database on first request and returned unchanged afterwards.
   */
  @Override
  public FavouritesResourcesDao getFavouritesResourcesDao() {
    if (_favouritesResourcesDao != null) {
      return _favouritesResourcesDao;
    } else {
      synchronized(this) {
        if(_favouritesResourcesDao == null) {
          _favouritesResourcesDao = new FavouritesResourcesDao_Impl(this);
        }
        return _favouritesResourcesDao;
      }
    }
  }

  /**
   * Kids and error DAO. Because it is lazy, its constructor cost is paid only if some caller
   * actually asks for it.
   */
  @Override
  public KidsAndErrorDao getKidsAndErrorDao() {
    if (_kidsAndErrorDao != null) {
      return _kidsAndErrorDao;
    } else {
      synchronized(this) {
        if(_kidsAndErrorDao == null) {
          _kidsAndErrorDao = new KidsAndErrorDao_Impl(this);
        }
        return _kidsAndErrorDao;
      }
    }
  }

  /**
   * FeedbackResourcesDao_Impl is built once under the database lock and then read lock-free.
   */
  @Override
  public FeedbackResourcesDao getFeedbackResourcesDao() {
    if (_feedbackResourcesDao != null) {
      return _feedbackResourcesDao;
    } else {
      synchronized(this) {
        if(_feedbackResourcesDao == null) {
          _feedbackResourcesDao = new FeedbackResourcesDao_Impl(this);
        }
        return _feedbackResourcesDao;
      }
    }
  }

  /**
   * KidsDetailAndCharacterDao getter, with the usual null check, lock, recheck and construction.
   */
  @Override
  public KidsDetailAndCharacterDao getKidsDetailAndCharacterDao() {
    if (_kidsDetailAndCharacterDao != null) {
      return _kidsDetailAndCharacterDao;
    } else {
      synchronized(this) {
        if(_kidsDetailAndCharacterDao == null) {
          _kidsDetailAndCharacterDao = new KidsDetailAndCharacterDao_Impl(this);
        }
        return _kidsDetailAndCharacterDao;
      }
    }
  }

  /**
   * First-time experience DAO. It is cached in a volatile field, so publishing it to other threads
   * needs no further synchronisation.
   */
  @Override
  public FirstTimeExperienceResourcesDao getFirstTimeExperienceResourcesDao() {
    if (_firstTimeExperienceResourcesDao != null) {
      return _firstTimeExperienceResourcesDao;
    } else {
      synchronized(this) {
        if(_firstTimeExperienceResourcesDao == null) {
          _firstTimeExperienceResourcesDao = new FirstTimeExperienceResourcesDao_Impl(this);
        }
        return _firstTimeExperienceResourcesDao;
      }
    }
  }

  /**
   * Lazily created AccountIdAndErrorDao. It is distinct from the account id resources DAO, which
   * has its own field and getter.
   */
  @Override
  public AccountIdAndErrorDao getAccountIdAndErrorDao() {
    if (_accountIdAndErrorDao != null) {
      return _accountIdAndErrorDao;
    } else {
      synchronized(this) {
        if(_accountIdAndErrorDao == null) {
          _accountIdAndErrorDao = new AccountIdAndErrorDao_Impl(this);
        }
        return _accountIdAndErrorDao;
      }
    }
  }

  /**
   * Generic dialog DAO, one per database object, made on the first call.
   */
  @Override
  public GenericDialogResourcesDao getGenericDialogResourcesDao() {
    if (_genericDialogResourcesDao != null) {
      return _genericDialogResourcesDao;
    } else {
      synchronized(this) {
        if(_genericDialogResourcesDao == null) {
          _genericDialogResourcesDao = new GenericDialogResourcesDao_Impl(this);
        }
        return _genericDialogResourcesDao;
      }
    }
  }

  /**
   * LiveTvAndErrorDao_Impl is created only on the first call. Later calls return the stored
   * reference.
   */
  @Override
  public LiveTvAndErrorDao getLiveTvAndErrorDao() {
    if (_liveTvAndErrorDao != null) {
      return _liveTvAndErrorDao;
    } else {
      synchronized(this) {
        if(_liveTvAndErrorDao == null) {
          _liveTvAndErrorDao = new LiveTvAndErrorDao_Impl(this);
        }
        return _liveTvAndErrorDao;
      }
    }
  }

  /**
   * Generic snackbar DAO, built on demand with the same double-checked locking used throughout
   * this class.
   */
  @Override
  public GenericSnackbarResourcesDao getGenericSnackbarResourcesDao() {
    if (_genericSnackbarResourcesDao != null) {
      return _genericSnackbarResourcesDao;
    } else {
      synchronized(this) {
        if(_genericSnackbarResourcesDao == null) {
          _genericSnackbarResourcesDao = new GenericSnackbarResourcesDao_Impl(this);
        }
        return _genericSnackbarResourcesDao;
      }
    }
  }

  /**
   * LoginScreenAndErrorDao getter. It is lock-free once initialised and takes the lock only while
   * the field is still null.
   */
  @Override
  public LoginScreenAndErrorDao getLoginScreenAndErrorDao() {
    if (_loginScreenAndErrorDao != null) {
      return _loginScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_loginScreenAndErrorDao == null) {
          _loginScreenAndErrorDao = new LoginScreenAndErrorDao_Impl(this);
        }
        return _loginScreenAndErrorDao;
      }
    }
  }

  /**
   * Global config DAO, created on first request. Later callers on any thread share that one
   * instance.
   */
  @Override
  public GlobalConfigResourcesDao getGlobalConfigResourcesDao() {
    if (_globalConfigResourcesDao != null) {
      return _globalConfigResourcesDao;
    } else {
      synchronized(this) {
        if(_globalConfigResourcesDao == null) {
          _globalConfigResourcesDao = new GlobalConfigResourcesDao_Impl(this);
        }
        return _globalConfigResourcesDao;
      }
    }
  }

  /**
   * Creates MoviesAndEditorialBlockDao_Impl at most once per database object.
   */
  @Override
  public MoviesAndEditorialBlockDao getMoviesAndEditorialBlockDao() {
    if (_moviesAndEditorialBlockDao != null) {
      return _moviesAndEditorialBlockDao;
    } else {
      synchronized(this) {
        if(_moviesAndEditorialBlockDao == null) {
          _moviesAndEditorialBlockDao = new MoviesAndEditorialBlockDao_Impl(this);
        }
        return _moviesAndEditorialBlockDao;
      }
    }
  }

  /**
   * Home screen resources DAO. It is a separate instance from the home screen and error DAO and
   * the home screen and content blocks DAO.
   */
  @Override
  public HomeScreenResourcesDao getHomeScreenResourcesDao() {
    if (_homeScreenResourcesDao != null) {
      return _homeScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_homeScreenResourcesDao == null) {
          _homeScreenResourcesDao = new HomeScreenResourcesDao_Impl(this);
        }
        return _homeScreenResourcesDao;
      }
    }
  }

  /**
   * MoviesAndErrorDao, cached after its first construction and returned directly from then on.
   */
  @Override
  public MoviesAndErrorDao getMoviesAndErrorDao() {
    if (_moviesAndErrorDao != null) {
      return _moviesAndErrorDao;
    } else {
      synchronized(this) {
        if(_moviesAndErrorDao == null) {
          _moviesAndErrorDao = new MoviesAndErrorDao_Impl(this);
        }
        return _moviesAndErrorDao;
      }
    }
  }

  /**
   * Kids detail resources DAO, lazily built and reused.
   */
  @Override
  public KidsDetailResourcesDao getKidsDetailResourcesDao() {
    if (_kidsDetailResourcesDao != null) {
      return _kidsDetailResourcesDao;
    } else {
      synchronized(this) {
        if(_kidsDetailResourcesDao == null) {
          _kidsDetailResourcesDao = new KidsDetailResourcesDao_Impl(this);
        }
        return _kidsDetailResourcesDao;
      }
    }
  }

  /**
   * MoviesAndGenreDao getter. The recheck inside the lock keeps a racing caller from making a
   * second instance.
   */
  @Override
  public MoviesAndGenreDao getMoviesAndGenreDao() {
    if (_moviesAndGenreDao != null) {
      return _moviesAndGenreDao;
    } else {
      synchronized(this) {
        if(_moviesAndGenreDao == null) {
          _moviesAndGenreDao = new MoviesAndGenreDao_Impl(this);
        }
        return _moviesAndGenreDao;
      }
    }
  }

  /**
   * KidsResourcesDao is a `dao`-package type. The getter's locking matches that of the
   * `io`-package ones.
   */
  @Override
  public KidsResourcesDao getKidsResourcesDao() {
    if (_kidsResourcesDao != null) {
      return _kidsResourcesDao;
    } else {
      synchronized(this) {
        if(_kidsResourcesDao == null) {
          _kidsResourcesDao = new KidsResourcesDao_Impl(this);
        }
        return _kidsResourcesDao;
      }
    }
  }

  /**
   * ParentalControlAndErrorDao comes from the `dao` package, while ParentalControlResourcesDao
   * further down comes from `io`. Both are created lazily in the same way.
   */
  @Override
  public ParentalControlAndErrorDao getParentalControlAndErrorDao() {
    if (_parentalControlAndErrorDao != null) {
      return _parentalControlAndErrorDao;
    } else {
      synchronized(this) {
        if(_parentalControlAndErrorDao == null) {
          _parentalControlAndErrorDao = new ParentalControlAndErrorDao_Impl(this);
        }
        return _parentalControlAndErrorDao;
      }
    }
  }

  /**
   * Kids timer DAO, created once under the database lock.
   */
  @Override
  public KidsTimerResourcesDao getKidsTimerResourcesDao() {
    if (_kidsTimerResourcesDao != null) {
      return _kidsTimerResourcesDao;
    } else {
      synchronized(this) {
        if(_kidsTimerResourcesDao == null) {
          _kidsTimerResourcesDao = new KidsTimerResourcesDao_Impl(this);
        }
        return _kidsTimerResourcesDao;
      }
    }
  }

  /**
   * PlayerScreenAndErrorDao getter. It returns the cached instance whenever the volatile field is
   * already set.
   */
  @Override
  public PlayerScreenAndErrorDao getPlayerScreenAndErrorDao() {
    if (_playerScreenAndErrorDao != null) {
      return _playerScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_playerScreenAndErrorDao == null) {
          _playerScreenAndErrorDao = new PlayerScreenAndErrorDao_Impl(this);
        }
        return _playerScreenAndErrorDao;
      }
    }
  }

  /**
   * Account id resources DAO, constructed on the first call with this database.
   */
  @Override
  public AccountIdResourcesDao getAccountIdResourcesDao() {
    if (_accountIdResourcesDao != null) {
      return _accountIdResourcesDao;
    } else {
      synchronized(this) {
        if(_accountIdResourcesDao == null) {
          _accountIdResourcesDao = new AccountIdResourcesDao_Impl(this);
        }
        return _accountIdResourcesDao;
      }
    }
  }

  /**
   * ProfileScreenAndStreamQualityDao, lazily built. Its own field means that creating it does not
   * create the profile screen or stream quality DAOs.
   */
  @Override
  public ProfileScreenAndStreamQualityDao getProfileScreenAndStreamQualityDao() {
    if (_profileScreenAndStreamQualityDao != null) {
      return _profileScreenAndStreamQualityDao;
    } else {
      synchronized(this) {
        if(_profileScreenAndStreamQualityDao == null) {
          _profileScreenAndStreamQualityDao = new ProfileScreenAndStreamQualityDao_Impl(this);
        }
        return _profileScreenAndStreamQualityDao;
      }
    }
  }

  /**
   * Live TV resources DAO, cached after the first call.
   */
  @Override
  public LiveTvResourcesDao getLiveTvResourcesDao() {
    if (_liveTvResourcesDao != null) {
      return _liveTvResourcesDao;
    } else {
      synchronized(this) {
        if(_liveTvResourcesDao == null) {
          _liveTvResourcesDao = new LiveTvResourcesDao_Impl(this);
        }
        return _liveTvResourcesDao;
      }
    }
  }

  /**
   * SearchAndChannelAlternativesDao_Impl is built once and shared across threads.
   */
  @Override
  public SearchAndChannelAlternativesDao getSearchAndChannelAlternativesDao() {
    if (_searchAndChannelAlternativesDao != null) {
      return _searchAndChannelAlternativesDao;
    } else {
      synchronized(this) {
        if(_searchAndChannelAlternativesDao == null) {
          _searchAndChannelAlternativesDao = new SearchAndChannelAlternativesDao_Impl(this);
        }
        return _searchAndChannelAlternativesDao;
      }
    }
  }

  /**
   * Location resources DAO, obtained through the same double-checked locking.
   */
  @Override
  public LocationResourcesDao getLocationResourcesDao() {
    if (_locationResourcesDao != null) {
      return _locationResourcesDao;
    } else {
      synchronized(this) {
        if(_locationResourcesDao == null) {
          _locationResourcesDao = new LocationResourcesDao_Impl(this);
        }
        return _locationResourcesDao;
      }
    }
  }

  /**
   * SeriesAndErrorDao, lazily created on first demand.
   */
  @Override
  public SeriesAndErrorDao getSeriesAndErrorDao() {
    if (_seriesAndErrorDao != null) {
      return _seriesAndErrorDao;
    } else {
      synchronized(this) {
        if(_seriesAndErrorDao == null) {
          _seriesAndErrorDao = new SeriesAndErrorDao_Impl(this);
        }
        return _seriesAndErrorDao;
      }
    }
  }

  /**
   * Login screen resources DAO, built once per database object.
   */
  @Override
  public LoginScreenResourcesDao getLoginScreenResourcesDao() {
    if (_loginScreenResourcesDao != null) {
      return _loginScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_loginScreenResourcesDao == null) {
          _loginScreenResourcesDao = new LoginScreenResourcesDao_Impl(this);
        }
        return _loginScreenResourcesDao;
      }
    }
  }

  /**
   * SeriesDetailAndErrorDao comes from the `dao` package. Otherwise it works like the `io`-package
   * getters.
   */
  @Override
  public SeriesDetailAndErrorDao getSeriesDetailAndErrorDao() {
    if (_seriesDetailAndErrorDao != null) {
      return _seriesDetailAndErrorDao;
    } else {
      synchronized(this) {
        if(_seriesDetailAndErrorDao == null) {
          _seriesDetailAndErrorDao = new SeriesDetailAndErrorDao_Impl(this);
        }
        return _seriesDetailAndErrorDao;
      }
    }
  }

  /**
   * Tells Room which tables to watch for changes: the names after the two maps, the same tables
   * CREATE_TABLES creates. A table added to that array must also be named here, because the
   * tracker follows only the tables passed to it and rejects observers of unknown names.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty: no table in this schema is an FTS table that needs a shadow-table mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema defines no views, so no view has to be linked to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names are given plain, without the backticks the CREATE statements use.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_resources","channel_screen_resources","chromecast_resources","content_rights_resources","detail_screen_resources","device_management_resources","educative_resources","epg_filters_resources","epg_screen_resources","equation_resources","error_screen_resources","ek_screen_resources","favourites_resources","feedback_resources","first_time_experience_resources","generic_dialog_resources","generic_snackbar_resources","global_config_resources","home_screen_resources","kids_detail_resources","kids_resources","kids_timer_resources","kpn_id_resources","live_tv_resources","location_resources","login_screen_resources","movies_resources","mqtt_resources","notification_resources","parental_control_resources","player_screen_resources","profile_screen_resources","recordings_resources","search_resources","series_detail_resources","series_resources","service_message_resources","splash_screen_resources","sports_resources","switch_app_resources","update_mechanism_resources","user_consents_resources","vod_content_resources","watch_screen_resources","welcome_migrated_users_resources","welcome_screen_resources","error","content_block_resources","editorial_block_resources","genre","invalid","kids_character","package","sports_genre","stream_quality","channel_alternatives_resources","detail_screen_and_error","device_management_resources_and_error","educative_resources_and_error","epg_screen_resources_and_error","ek_screen_resources_and_error","home_screen_resources_and_error","home_screen_resources_and_content_blocks","kids_detail_resources_and_error","kids_resources_and_error","kids_detail_resources_and_char","kpn_id_resources_and_error","live_tv_resources_and_error","login_screen_resources_and_error","movies_resources_and_ed_block","movies_resources_and_error","movies_resources_and_genre","parental_control_and_error","player_screen_resources_and_error","profile_screen_and_stream_quality","search_resources_and_channel_alternaties","series_resources_and_error","series_detail_resources_and_error","splash_screen_resources_and_error","sport_resources_and_ed_block","sport_resources_and_genres","start_screen_resources","vod_content_and_error","vod_content_and_packages","package_upsell_resources","no_access_screen_resources");
  }

  /**
   * Movies resources DAO, created once under the lock and reused from then on.
   */
  @Override
  public MoviesResourcesDao getMoviesResourcesDao() {
    if (_moviesResourcesDao != null) {
      return _moviesResourcesDao;
    } else {
      synchronized(this) {
        if(_moviesResourcesDao == null) {
          // As in every getter here, the new implementation receives this database object, not a
          // connection. No SQL runs in this method.
          _moviesResourcesDao = new MoviesResourcesDao_Impl(this);
        }
        return _moviesResourcesDao;
      }
    }
  }

  /**
   * SplashScreenAndErrorDao getter. The lock is taken only until the first instance exists.
   */
  @Override
  public SplashScreenAndErrorDao getSplashScreenAndErrorDao() {
    if (_splashScreenAndErrorDao != null) {
      return _splashScreenAndErrorDao;
    } else {
      synchronized(this) {
        if(_splashScreenAndErrorDao == null) {
          _splashScreenAndErrorDao = new SplashScreenAndErrorDao_Impl(this);
        }
        return _splashScreenAndErrorDao;
      }
    }
  }

  /** The CREATE TABLE statement of each table, in the order of the tracker's table names. */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `cache_resources` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `channel_screen_resources` (`id` INTEGER NOT NULL, `inputPlaceholder` TEXT NOT NULL, `dividerLineColor` INTEGER NOT NULL, `checkmarkColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `chromecast_resources` (`id` INTEGER NOT NULL, `chromecastIconDisconnectedColor` INTEGER NOT NULL, `chromecastIconConnectingColor` INTEGER NOT NULL, `chromecastIconConnectedColor` INTEGER NOT NULL, `castingTo` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `readyToCast` TEXT NOT NULL, `connectedWith` TEXT NOT NULL, `disconnectDescription` TEXT NOT NULL, `disconnectButton` TEXT NOT NULL, `deviceSelectionTitle` TEXT NOT NULL, `closeButton` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `content_rights_resources` (`id` INTEGER NOT NULL, `oohErrorMessage` TEXT NOT NULL, `stbErrorMessage` TEXT NOT NULL, `vodNotPurchasedMessage` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `detail_screen_resources` (`id` INTEGER NOT NULL, `activeTabColor` INTEGER NOT NULL, `actorsLabel` TEXT NOT NULL, `anchorsLabel` TEXT NOT NULL, `descriptionLabel` TEXT NOT NULL, `makersLabel` TEXT NOT NULL, `priceTextColor` INTEGER NOT NULL, `reminder` TEXT NOT NULL, `episodesLabel` TEXT NOT NULL, `moreEpisodesLabel` TEXT NOT NULL, `moreLikeThisLabel` TEXT NOT NULL, `moreInfoLabel` TEXT NOT NULL, `trailerLabel` TEXT NOT NULL, `playingInLabel` TEXT NOT NULL, `playingInBoldLabel` TEXT NOT NULL, `play` TEXT NOT NULL, `reminderOn` TEXT NOT NULL, `reminderOff` TEXT NOT NULL, `subscribeViaplayLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `device_management_resources` (`id` INTEGER NOT NULL, `deviceActivationDateField` TEXT NOT NULL, `deviceManagementField` TEXT NOT NULL, `deviceManagementDescriptionField` TEXT NOT NULL, `noDeviceName` TEXT NOT NULL, `renameDeviceConfirmation` TEXT NOT NULL, `renameDeviceDescription` TEXT NOT NULL, `renameDeviceErrorMessage` TEXT NOT NULL, `renameDeviceIcon` TEXT NOT NULL, `renameDeviceSuccessMessage` TEXT NOT NULL, `renameDeviceTitle` TEXT NOT NULL, `deleteDeviceDialogTitle` TEXT NOT NULL, `deleteDeviceAlertText` TEXT NOT NULL, `deleteDevicePositiveButton` TEXT NOT NULL, `deleteDeviceErrorMessage` TEXT NOT NULL, `deleteDeviceSuccessMessage` TEXT NOT NULL, `activeDeviceText` TEXT NOT NULL, `activeDeviceColor` INTEGER NOT NULL, `activeDeviceLabelColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `educative_resources` (`id` INTEGER NOT NULL, `page` TEXT NOT NULL, `heroTransitionTime` INTEGER NOT NULL, `watchAllTitle` TEXT NOT NULL, `watchAllTint` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `epg_filters_resources` (`id` INTEGER NOT NULL, `allChannelsTitle` TEXT NOT NULL, `favouritesShortTitle` TEXT NOT NULL, `favouritesTitle` TEXT NOT NULL, `filterActiveColor` INTEGER NOT NULL, `filterChangeToastMessage` TEXT NOT NULL, `filterMenuCloseButton` TEXT NOT NULL, `oohChannelsShortTitle` TEXT NOT NULL, `oohChannelsTitle` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `epg_screen_resources` (`id` INTEGER NOT NULL, `daysAvailableFuture` INTEGER NOT NULL, `daysAvailablePast` INTEGER NOT NULL, `primetimeEndHour` INTEGER NOT NULL, `primetimeEndMinute` INTEGER NOT NULL, `primetimeStartHour` INTEGER NOT NULL, `primetimeStartMinute` INTEGER NOT NULL, `nowLabel` TEXT NOT NULL, `primetimeLabel` TEXT NOT NULL, `liveLabel` TEXT NOT NULL, `liveLabelColor` INTEGER NOT NULL, `catchupLabelColor` INTEGER NOT NULL, `catchupLabel` TEXT NOT NULL, `noDataLabel` TEXT NOT NULL, `primetimeTooltipBackgroundColor` INTEGER NOT NULL, `primetimeTooltipFontColor` INTEGER NOT NULL, `timelineSelectorColor` INTEGER NOT NULL, `primetimeHighlightedColor` INTEGER NOT NULL, `nowButtonBackgroundColor` INTEGER NOT NULL, `nowButtonFontColor` INTEGER NOT NULL, `checkmarkColor` INTEGER NOT NULL, `alignmentRowSeparatorColor` INTEGER NOT NULL, `timelineViewBackgroundColor` INTEGER NOT NULL, `timelineViewFontColor` INTEGER NOT NULL, `failedEpgSnackbarText` TEXT NOT NULL, `channelPickerLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `equation_resources` (`id` INTEGER NOT NULL, `confirmButton` TEXT NOT NULL, `cancelButton` TEXT NOT NULL, `hint` TEXT NOT NULL, `okButtonColor` INTEGER NOT NULL, `selectedUnderlineColor` INTEGER NOT NULL, `unselectedUnderlineColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `error_screen_resources` (`id` INTEGER NOT NULL, `gifAnimationImage` TEXT NOT NULL, `iconColor` INTEGER NOT NULL, `title` TEXT NOT NULL, `error` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `ek_screen_resources` (`id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `pageId` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `favourites_resources` (`id` INTEGER NOT NULL, `favouritesLabel` TEXT NOT NULL, `noFavouritesDescriptionLabel` TEXT NOT NULL, `noFavouritesLabel` TEXT NOT NULL, `allFavouritesRemoved` TEXT NOT NULL, `favoriteAdded` TEXT NOT NULL, `favoriteRemoved` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `feedback_resources` (`id` INTEGER NOT NULL, `titleText` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `positiveButtonText` TEXT NOT NULL, `negativeButtonText` TEXT NOT NULL, `daysBetweenDialogs` INTEGER NOT NULL, `badFeedbackCancelTitle` TEXT NOT NULL, `badFeedbackOkTitle` TEXT NOT NULL, `badFeedbackImage` TEXT NOT NULL, `badFeedbackSubtitle` TEXT NOT NULL, `badFeedbackTitle` TEXT NOT NULL, `goodFeedbackOkTitle` TEXT NOT NULL, `goodFeedbackImage` TEXT NOT NULL, `goodFeedbackSubtitle` TEXT NOT NULL, `goodFeedbackTitle` TEXT NOT NULL, `headerImage` TEXT NOT NULL, `title` TEXT NOT NULL, `goodFeedback` TEXT NOT NULL, `badFeedback` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `first_time_experience_resources` (`id` INTEGER NOT NULL, `catchUpIntroductionImageTabletLandscape` TEXT NOT NULL, `catchUpIntroductionImageTabletPortrait` TEXT NOT NULL, `catchUpIntroductionImagePhone` TEXT NOT NULL, `kidsIntroductionImageTablet` TEXT NOT NULL, `startoverIntroductionImagePhone` TEXT NOT NULL, `startoverIntroductionImageTablet` TEXT NOT NULL, `vodIntroductionImageTabletLandscape` TEXT NOT NULL, `vodIntroductionImageTabletPortrait` TEXT NOT NULL, `vodIntroductionImagePhone` TEXT NOT NULL, `catchupIntroductionHighlight` TEXT NOT NULL, `catchupIntroductionText` TEXT NOT NULL, `kidsIntroductionHighlight` TEXT NOT NULL, `kidsIntroductionText` TEXT NOT NULL, `startoverIntroductionHighlight` TEXT NOT NULL, `startoverIntroductionText` TEXT NOT NULL, `vodIntroductionHighlight` TEXT NOT NULL, `vodIntroductionText` TEXT NOT NULL, `skip` TEXT NOT NULL, `previous` TEXT NOT NULL, `next` TEXT NOT NULL, `finish` TEXT NOT NULL, `favouritesFTEDescription` TEXT NOT NULL, `favouritesFTETitle` TEXT NOT NULL, `savedFTETitle` TEXT NOT NULL, `savedFTEDescription` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `generic_dialog_resources` (`id` INTEGER NOT NULL, `cancel` TEXT NOT NULL, `no` TEXT NOT NULL, `yes` TEXT NOT NULL, `ok` TEXT NOT NULL, `positiveButtonBackgroundColor` INTEGER NOT NULL, `positiveButtonFontColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `generic_snackbar_resources` (`id` INTEGER NOT NULL, `buttonTextColor` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `global_config_resources` (`id` INTEGER NOT NULL, `homepagePageNumber` TEXT NOT NULL, `sportsPageNumber` TEXT NOT NULL, `loadingSpinnerColor` INTEGER NOT NULL, `primaryProgressBarColor` INTEGER NOT NULL, `secondaryProgressBarColor` INTEGER NOT NULL, `tabbarHomeTitle` TEXT NOT NULL, `tabbarSavedTitle` TEXT NOT NULL, `tabbarProfileTitle` TEXT NOT NULL, `tabbarSearchTitle` TEXT NOT NULL, `tabbarWatchTitle` TEXT NOT NULL, `tabbarOpnamesTitle` TEXT NOT NULL, `tabbarFilmsTitle` TEXT NOT NULL, `tabbarSeriesTitle` TEXT NOT NULL, `tabbarSportsTitle` TEXT NOT NULL, `tabbarSettingsTitle` TEXT NOT NULL, `tabbarStartPageTitle` TEXT NOT NULL, `tabbarWatchTvTitle` TEXT NOT NULL, `tabbarTvGuideTitle` TEXT NOT NULL, `tabbarInactiveColor` INTEGER NOT NULL, `tabbarActiveColor` INTEGER NOT NULL, `tvSelectedColor` INTEGER NOT NULL, `oblanorKey` TEXT NOT NULL, `playButtonDarkBackgroundColor` INTEGER NOT NULL, `blacklistedDevicesForL1` TEXT NOT NULL, `viaplayPackageId` INTEGER NOT NULL, `viaplaySubscribeLink` TEXT NOT NULL, `xmas` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `home_screen_resources` (`id` INTEGER NOT NULL, `myRecordingsLabel` TEXT NOT NULL, `tvGuidesLabel` TEXT NOT NULL, `watchAllLabel` TEXT NOT NULL, `watchTvLabel` TEXT NOT NULL, `quickActionsBarFontColor` INTEGER NOT NULL, `quickActionsBarBackgroundColor` INTEGER NOT NULL, `recordingsNotAvailableTitle` TEXT NOT NULL, `recordingsNotAvailableLabel` TEXT NOT NULL, `heroButtonPlayText` TEXT NOT NULL, `deleteBookmarkLabel` TEXT NOT NULL, `deleteBookmarkErrorLabel` TEXT NOT NULL, `heroButtonPlayColor` INTEGER NOT NULL, `heroTransitionTime` INTEGER NOT NULL, `refreshContentTime` INTEGER NOT NULL, `watchAllTint` INTEGER NOT NULL, `favouriteCarouselTitle` TEXT NOT NULL, `favouriteCarouselButtonText` TEXT NOT NULL, `favouriteError` TEXT NOT NULL, `favouritesSortedByChannelId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `kids_detail_resources` (`id` INTEGER NOT NULL, `moreEpisodesLabel` TEXT NOT NULL, `moreMoviesLabel` TEXT NOT NULL, `moviesMaxAmount` INTEGER NOT NULL, `timer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `kids_resources` (`id` INTEGER NOT NULL, `kidsNotAvailableText` TEXT NOT NULL, `kidsNotAvailableTitle` TEXT NOT NULL, `kidsProfileHeaderImage` TEXT NOT NULL, `kidsProfileHeaderTitle` TEXT NOT NULL, `profileHeaderTitle` TEXT NOT NULL, `parentsButtonLabel` TEXT NOT NULL, `parentsSettingsButtonLabel` TEXT NOT NULL, `parentsButtonLogoutLabel` TEXT NOT NULL, `packagesFilter` TEXT NOT NULL, `kidsRefreshButtonBackgroundColor` INTEGER NOT NULL, `kidsRefreshButtonIconColor` INTEGER NOT NULL, `parentsButtonUnlockLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `kids_timer_resources` (`id` INTEGER NOT NULL, `lockTitle` TEXT NOT NULL, `timerUnit` TEXT NOT NULL, `timerSubtitle` TEXT NOT NULL, `timerTitle` TEXT NOT NULL, `timerOptionSubtitle` TEXT NOT NULL, `timerOptionTitle` TEXT NOT NULL, `timerButtonActiveTitle` TEXT NOT NULL, `timerButtonCancelTitle` TEXT NOT NULL, `timerSettingsTitle` TEXT NOT NULL, `clock` TEXT NOT NULL, `timerStart` INTEGER NOT NULL, `timerEnd` INTEGER NOT NULL, `timerInterval` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `kpn_id_resources` (`id` INTEGER NOT NULL, `switchToKpnIdLogin` TEXT NOT NULL, `switchToTanLogin` TEXT NOT NULL, `forgotKpnIdLabel` TEXT NOT NULL, `registerKpnIdLabel` TEXT NOT NULL, `forgotKpnIdUrl` TEXT NOT NULL, `registerKpnIdUrl` TEXT NOT NULL, `noTanAttachedSpecialTan` TEXT NOT NULL, `attachTanUrl` TEXT NOT NULL, `switchLoginTextColor` INTEGER NOT NULL, `rememberAccountLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `live_tv_resources` (`id` INTEGER NOT NULL, `titleLabel` TEXT NOT NULL, `nextProgramLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `location_resources` (`id` INTEGER NOT NULL, `locationPermissionAlertTitle` TEXT NOT NULL, `locationPermissionAlertDescription` TEXT NOT NULL, `locationPermissionAlertButtonText` TEXT NOT NULL, `locationPermissionDeniedAlertTitle` TEXT NOT NULL, `locationPermissionDeniedAlertDescription` TEXT NOT NULL, `locationPermissionDeniedAlertButtonLater` TEXT NOT NULL, `locationPermissionDeniedAlertButtonAllow` TEXT NOT NULL, `locationNotAllowedTitle` TEXT NOT NULL, `locationNotAllowedDescription` TEXT NOT NULL, `locationNotAllowedButtonText` TEXT NOT NULL, `locationUnknownTitle` TEXT NOT NULL, `locationUnknownDescription` TEXT NOT NULL, `locationUnknownButtonText` TEXT NOT NULL, `countryCodes` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `login_screen_resources` (`id` INTEGER NOT NULL, `checkmarkColor` INTEGER NOT NULL, `focusedIndicatorColor` INTEGER NOT NULL, `unfocusedIndicatorColor` INTEGER NOT NULL, `placeholderPinLabel` TEXT NOT NULL, `placeholderTanLabel` TEXT NOT NULL, `saveCredentialsLabel` TEXT NOT NULL, `submitButtonActiveColor` INTEGER NOT NULL, `titleLabel` TEXT NOT NULL, `submitButtonLabel` TEXT NOT NULL, `forgotCredentialsLabel` TEXT NOT NULL, `forgotCredentialsUrl` TEXT NOT NULL, `placeholderPasswordLabel` TEXT NOT NULL, `placeholderEmailLabel` TEXT NOT NULL, `kpnIdTitleLabel` TEXT NOT NULL, `emailInvalidErrorLabel` TEXT NOT NULL, `emailInvalidErrorColor` INTEGER NOT NULL, `gdprTitle` TEXT NOT NULL, `gdprDescription` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `movies_resources` (`id` INTEGER NOT NULL, `moviesTitleLabel` TEXT NOT NULL, `filterTitleLabel` TEXT NOT NULL, `allGenresOptionLabel` TEXT NOT NULL, `genrePickerTitle` TEXT NOT NULL, `filterActiveColor` INTEGER NOT NULL, `filterOptionExcludeKids` TEXT NOT NULL, `qualityFilterField` TEXT NOT NULL, `highlightedGenreCategoryId` INTEGER NOT NULL, `highligtedGenreOptionLabel` TEXT NOT NULL, `sortOptionRatingAsc` TEXT NOT NULL, `sortOptionRatingDesc` TEXT NOT NULL, `sortOptionTitleAsc` TEXT NOT NULL, `sortOptionTitleDesc` TEXT NOT NULL, `filterPickerLabel` TEXT NOT NULL, `sortPickerLabel` TEXT NOT NULL, `sortOptionNewestFirst` TEXT NOT NULL, `sortPickerTitle` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `mqtt_resources` (`id` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `messagesThreshold` INTEGER NOT NULL, `keepAliveInterval` INTEGER NOT NULL, `messagesPrefix` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `notification_resources` (`id` INTEGER NOT NULL, `scheduledMessage` TEXT NOT NULL, `setReminderLabel` TEXT NOT NULL, `reminderText` TEXT NOT NULL, `reminderTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `parental_control_resources` (`id` INTEGER NOT NULL, `blockedItemTitle` TEXT NOT NULL, `unlockParentalControlDescription` TEXT NOT NULL, `unlockParentalControlGenericDescription` TEXT NOT NULL, `unlockParentalControlTitle` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `player_screen_resources` (`id` INTEGER NOT NULL, `forwardBlockedMessage` TEXT NOT NULL, `allow3g4gStreamingAlertTitle` TEXT NOT NULL, `allow3g4gStreamingAlertDescription` TEXT NOT NULL, `isAgamaEnabled` INTEGER NOT NULL, `agamaURL` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `profile_screen_resources` (`id` INTEGER NOT NULL, `cacheControlEnabled` INTEGER NOT NULL, `kidsTitle` TEXT NOT NULL, `kidsDescription` TEXT NOT NULL, `kidsBackButton` TEXT NOT NULL, `feedbackLabel` TEXT NOT NULL, `helpSupportLabel` TEXT NOT NULL, `logoutLabel` TEXT NOT NULL, `myProfileLabel` TEXT NOT NULL, `myRecordingsLabel` TEXT NOT NULL, `settingsLabel` TEXT NOT NULL, `enable3G4GStreamingOptionTitle` TEXT NOT NULL, `enable3G4GStreamingOptionDescription` TEXT NOT NULL, `streamQualityOptionTitle` TEXT NOT NULL, `streamQualityOptionDescription` TEXT NOT NULL, `wifiTabLabel` TEXT NOT NULL, `celularNetworkTabLabel` TEXT NOT NULL, `enable3G4GInfoMessage` TEXT NOT NULL, `underlineColor` INTEGER NOT NULL, `tickColor` INTEGER NOT NULL, `switchThumbActiveColor` INTEGER NOT NULL, `switchThumbInactiveColor` INTEGER NOT NULL, `switchTrackActiveColor` INTEGER NOT NULL, `switchTrackInactiveColor` INTEGER NOT NULL, `contentRestrictionsTitle` TEXT NOT NULL, `parentalControlDisabledOptionDescription` TEXT NOT NULL, `parentalControlDescription` TEXT NOT NULL, `parentalControlNotOverruledOptionDescription` TEXT NOT NULL, `parentalControlNotOverruledOptionTitle` TEXT NOT NULL, `parentalControlOptionTitle` TEXT NOT NULL, `parentalControlSettingsPageDescriptionMobile` TEXT NOT NULL, `parentalControlDeviceSettingUnavailable` TEXT NOT NULL, `parentalControlDeviceSettingEnabled` TEXT NOT NULL, `parentalControlDeviceSettingDisabled` TEXT NOT NULL, `parentalControlDeviceSettingTitle` TEXT NOT NULL, `parentalControlOverruledOptionDescription` TEXT NOT NULL, `parentalControlOverruledOptionTitle` TEXT NOT NULL, `visitWebsiteOptionTitle` TEXT NOT NULL, `visitWebsiteOptionDescription` TEXT NOT NULL, `termsConditionsOptionTitle` TEXT NOT NULL, `termsConditionsOptionDescription` TEXT NOT NULL, `termsConditionsOptionContent` TEXT NOT NULL, `privacyStatementOptionTitle` TEXT NOT NULL, `privacyStatementOptionDescription` TEXT NOT NULL, `privacyStatementOptionLink` TEXT NOT NULL, `privacyStatementOptionContent` TEXT NOT NULL, `privacyStatementLinkOptionTitle` TEXT NOT NULL, `aboutOptionTitle` TEXT NOT NULL, `aboutOptionVersion` TEXT NOT NULL, `aboutOptionDescription` TEXT NOT NULL, `contactGraphic` TEXT NOT NULL, `contactOptionTitle` TEXT NOT NULL, `contactOptionDescription` TEXT NOT NULL, `contactOptionWebsiteTitle` TEXT NOT NULL, `contactWebsiteOptionLink` TEXT NOT NULL, `subtitlesOptionTitle` TEXT NOT NULL, `subtitlesOptionDescription` TEXT NOT NULL, `logoutAlertTitle` TEXT NOT NULL, `logoutAlertDescription` TEXT NOT NULL, `logoutAlertButtonOk` TEXT NOT NULL, `logoutAlertButtonCancel` TEXT NOT NULL, `contactUsTitle` TEXT NOT NULL, `contactUsLink` TEXT NOT NULL, `pincodeCurrentTitle` TEXT NOT NULL, `pincodeCurrentText` TEXT NOT NULL, `parentalControlUserSettingTitle` TEXT NOT NULL, `parentalControlUserSettingDescription` TEXT NOT NULL, `parentalControlUserSettingEnabled` TEXT NOT NULL, `parentalControlUserSettingDisabled` TEXT NOT NULL, `changeSettingFailMessage` TEXT NOT NULL, `skoConsentSettingTitle` TEXT NOT NULL, `skoConsentSettingDescription` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `recordings_resources` (`id` INTEGER NOT NULL, `recordedTabTitle` TEXT NOT NULL, `scheduledTabTitle` TEXT NOT NULL, `emptyStateGraphic` TEXT NOT NULL, `episodesLabel` TEXT NOT NULL, `episodeLabel` TEXT NOT NULL, `recordedItemsEmptyStateDescription` TEXT NOT NULL, `recordedItemsEmptyStateTitle` TEXT NOT NULL, `scheduledItemsEmptyStateTitle` TEXT NOT NULL, `scheduledItemsEmptyStateDescription` TEXT NOT NULL, `cancelRecordingErrorMessage` TEXT NOT NULL, `cancelRecordingLabel` TEXT NOT NULL, `cancelRecordingSuccessMessage` TEXT NOT NULL, `deleteRecordingBackgroundColor` INTEGER NOT NULL, `deleteRecordingLabel` TEXT NOT NULL, `deleteRecordingLabelColor` INTEGER NOT NULL, `planRecordingErrorMessage` TEXT NOT NULL, `planRecordingLabel` TEXT NOT NULL, `planRecordingSuccessMessage` TEXT NOT NULL, `recordLabel` TEXT NOT NULL, `startRecordingErrorMessage` TEXT NOT NULL, `startRecordingLabel` TEXT NOT NULL, `startRecordingSuccessMessage` TEXT NOT NULL, `startPastRecordingSuccessMessage` TEXT NOT NULL, `stopRecordingAlertTitle` TEXT NOT NULL, `stopRecordingAlertDescription` TEXT NOT NULL, `stopRecordingErrorMessage` TEXT NOT NULL, `stopRecordingLabel` TEXT NOT NULL, `stopRecordingSuccessMessage` TEXT NOT NULL, `deleteConfirmationDialogTitle` TEXT NOT NULL, `deleteConfirmationDialogSingleMessage` TEXT NOT NULL, `deleteConfirmationDialogMultipleMessage` TEXT NOT NULL, `deleteFinishedFailed` TEXT NOT NULL, `deletePlannedFailed` TEXT NOT NULL, `planSeriesRecordingLabel` TEXT NOT NULL, `planSeriesRecordingSuccessMessage` TEXT NOT NULL, `planSeriesRecordingErrorMessage` TEXT NOT NULL, `cancelSeriesRecordingLabel` TEXT NOT NULL, `deleteSeriesRecordingLabel` TEXT NOT NULL, `cancelSeriesRecordingSuccessMessage` TEXT NOT NULL, `cancelSeriesRecordingErrorMessage` TEXT NOT NULL, `recordingFailedLabel` TEXT NOT NULL, `recordingDetailFailedLabel` TEXT NOT NULL, `recordingAvailableOnlyOnStb` TEXT NOT NULL, `deleteFinishedSeriesFailed` TEXT NOT NULL, `savedFinishedRecordingsText` TEXT NOT NULL, `savedScheduledRecordingsText` TEXT NOT NULL, `programsLabel` TEXT NOT NULL, `movedLabel` TEXT NOT NULL, `showRecordings` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `search_resources` (`id` INTEGER NOT NULL, `searchHistoryEmptyGraphic` TEXT NOT NULL, `searchHistoryMaxLimit` INTEGER NOT NULL, `searchMenuDividerColor` INTEGER NOT NULL, `searchMenuFieldPlaceholder` TEXT NOT NULL, `searchMenuTitleLabel` TEXT NOT NULL, `searchResultsMaxItemsShown` INTEGER NOT NULL, `searchResultsNoResultsText` TEXT NOT NULL, `searchResultsStickyLabelChannelsLabel` TEXT NOT NULL, `searchResultsStickyLabelVodLabel` TEXT NOT NULL, `searchResultsStickyLabelPast` TEXT NOT NULL, `searchResultsStickyLabelFuture` TEXT NOT NULL, `searchHistoryEmptySubtitleLabel` TEXT NOT NULL, `searchHistoryEmptyTitleLabel` TEXT NOT NULL, `searchHistoryDeleteLabel` TEXT NOT NULL, `searchHistoryDeleteAllLabel` TEXT NOT NULL, `searchCancelLabel` TEXT NOT NULL, `searchForLabel` TEXT NOT NULL, `searchMoreResultsChannelText` TEXT NOT NULL, `searchMoreResultsVodText` TEXT NOT NULL, `searchMoreResultsPast` TEXT NOT NULL, `searchMoreResultsFuture` TEXT NOT NULL, `searchMoreResultsTitleChannels` TEXT NOT NULL, `searchMoreResultsTitleVod` TEXT NOT NULL, `searchMoreResultsTitlePast` TEXT NOT NULL, `searchMoreResultsTitleFuture` TEXT NOT NULL, `searchResultsPageSize` INTEGER NOT NULL, `searchHistoryDeleteBackgroundColor` INTEGER NOT NULL, `searchHistoryDeleteTextColor` INTEGER NOT NULL, `searchForButtonTextColor` INTEGER NOT NULL, `qualityFilterValue` TEXT NOT NULL, `seriesLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `series_detail_resources` (`id` INTEGER NOT NULL, `seasonsLabel` TEXT NOT NULL, `seasonNumberLabel` TEXT NOT NULL, `seasonsNumberLabel` TEXT NOT NULL, `progress_percentage` REAL NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `series_resources` (`id` INTEGER NOT NULL, `seriesTitleField` TEXT NOT NULL, `noResultsMessageField` TEXT NOT NULL, `qualityFilterField` TEXT NOT NULL, `sortOptionNewestFirst` TEXT NOT NULL, `sortOptionRatingAsc` TEXT NOT NULL, `sortOptionRatingDesc` TEXT NOT NULL, `sortOptionTitleAsc` TEXT NOT NULL, `sortOptionTitleDesc` TEXT NOT NULL, `sortOptionLabel` TEXT NOT NULL, `sortOptionTitle` TEXT NOT NULL, `filterOptionExcludeKids` TEXT NOT NULL, `filterOptionIncludeKids` TEXT NOT NULL, `filterPickerLabel` TEXT NOT NULL, `filterTitleLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `service_message_resources` (`id` INTEGER NOT NULL, `descriptionText` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `titleText` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `splash_screen_resources` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `sports_resources` (`id` INTEGER NOT NULL, `editorialTitleLabel` TEXT NOT NULL, `editorialErrorLabel` TEXT NOT NULL, `screenTitleLabel` TEXT NOT NULL, `moreMenuColor` INTEGER NOT NULL, `moreMenuLabel` TEXT NOT NULL, `emptyCarouselErrorTitle` TEXT NOT NULL, `emptyCarouselErrorLabel` TEXT NOT NULL, `allGenresOption` TEXT NOT NULL, `defaultTimeLabel` TEXT NOT NULL, `defaultSportsImage` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `switch_app_resources` (`id` INTEGER NOT NULL, `button` TEXT NOT NULL, `launchButton` TEXT NOT NULL, `migrationEnabled` INTEGER NOT NULL, `migrationForced` INTEGER NOT NULL, `laterButton` TEXT NOT NULL, `retailerID` TEXT NOT NULL, `welcomeTitle` TEXT NOT NULL, `welcomeMessage` TEXT NOT NULL, `playStoreUrl` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `update_mechanism_resources` (`id` INTEGER NOT NULL, `minMandatoryVersion` TEXT NOT NULL, `updateLabel` TEXT NOT NULL, `minRecommendedVersion` TEXT NOT NULL, `mandatoryMessage` TEXT NOT NULL, `mandatoryTitle` TEXT NOT NULL, `recommendCancelButton` TEXT NOT NULL, `recommendMessage` TEXT NOT NULL, `recommendTitle` TEXT NOT NULL, `playStoreUrl` TEXT NOT NULL, `apiLevelSupportTitle` TEXT NOT NULL, `apiLevelSupportMessage` TEXT NOT NULL, `apiLevelSupportPrimaryButton` TEXT NOT NULL, `apiLevelSupportSecondaryButton` TEXT NOT NULL, `apiLevelSupportSecondaryLink` TEXT NOT NULL, `minSupportedOsVersion` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `user_consents_resources` (`id` INTEGER NOT NULL, `enableUserConsents` INTEGER NOT NULL, `enableUserConsentsCancelButton` TEXT NOT NULL, `enableUserConsentsMoreInfoAlertCloseButton` TEXT NOT NULL, `enableUserConsentsMoreInfoAlertTitle` TEXT NOT NULL, `enableRecommendationsDescription` TEXT NOT NULL, `enableRecommendationsTitle` TEXT NOT NULL, `enableTargetedAdsDescription` TEXT NOT NULL, `enableTargetedAdsTitle` TEXT NOT NULL, `enableUserConsentsMoreInfoButton` TEXT NOT NULL, `enableUserConsentsOkButton` TEXT NOT NULL, `userConsentsChangeValueError` TEXT NOT NULL, `userConsentsDescription` TEXT NOT NULL, `userConsentsLabel` TEXT NOT NULL, `targetedAdsSwitchOffAlertDescription` TEXT NOT NULL, `targetedAdsSwitchOffAlertTitle` TEXT NOT NULL, `recommendationsSwitchOffAlertDescription` TEXT NOT NULL, `recommendationsSwitchOffAlertTitle` TEXT NOT NULL, `userConsentsSomethingSwitchOffAlertButton` TEXT NOT NULL, `userConsentsRecommendationsTitle` TEXT NOT NULL, `userConsentsRecommendationsDescription` TEXT NOT NULL, `userConsentsTargetedAdsTitle` TEXT NOT NULL, `userConsentsTargetedAdsDescription` TEXT NOT NULL, `enableRecommendationsMoreInfoAlertDescription` TEXT NOT NULL, `enableTargetedAdsMoreInfoAlertDescription` TEXT NOT NULL, `userSkoEnableTitle` TEXT NOT NULL, `userSkoEnableDescription` TEXT NOT NULL, `userSkoDisableTitle` TEXT NOT NULL, `userSkoDisableDescription` TEXT NOT NULL, `skoMoreInfoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `vod_content_resources` (`id` INTEGER NOT NULL, `seasonLabel` TEXT NOT NULL, `seriesTitle` TEXT NOT NULL, `vodPackages` TEXT NOT NULL, `noGenresFilter` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `watch_screen_resources` (`id` INTEGER NOT NULL, `titleLabel` TEXT NOT NULL, `tvGuideLabel` TEXT NOT NULL, `watchTvLabel` TEXT NOT NULL, `seriesLabel` TEXT NOT NULL, `primetimeLabel` TEXT NOT NULL, `sportsLabel` TEXT NOT NULL, `moviesLabel` TEXT NOT NULL, `sportsBackgroundColor` INTEGER NOT NULL, `moviesBackgroundColor` INTEGER NOT NULL, `tvGuideBackgroundColor` INTEGER NOT NULL, `watchTvBackgroundColor` INTEGER NOT NULL, `seriesBackgroundColor` INTEGER NOT NULL, `primetimeBackgroundColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `welcome_migrated_users_resources` (`id` INTEGER NOT NULL, `button` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, `brand` TEXT NOT NULL, `welcomeTitle` TEXT NOT NULL, `welcomeMessage` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `welcome_screen_resources` (`id` INTEGER NOT NULL, `loginButton` TEXT NOT NULL, `loginButtonColor` INTEGER NOT NULL, `loginButtonTextColor` INTEGER NOT NULL, `lookAroundButton` TEXT NOT NULL, `paragraphText` TEXT NOT NULL, `titleLabel` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `error` (`idError` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `singularMessage` TEXT NOT NULL, `actionButtonText` TEXT NOT NULL, `code` TEXT NOT NULL, `isDefault` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `content_block_resources` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT NOT NULL, `id` TEXT NOT NULL, `index` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `editorial_block_resources` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `id1` TEXT, `alignment` TEXT NOT NULL, `contentEndpath` TEXT NOT NULL, `contentType` TEXT NOT NULL, `description` TEXT NOT NULL, `phoneImage` TEXT NOT NULL, `tabletImage` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `genre` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `genre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `subgenresList` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `invalid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reason` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `kids_character` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `contentSubtype` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `contentIdPlus` INTEGER NOT NULL, `contentIdKids` INTEGER NOT NULL, `order` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `gaTag` TEXT, `ids` TEXT)",
      "CREATE TABLE IF NOT EXISTS `sports_genre` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api` TEXT NOT NULL, `carouselImage` TEXT NOT NULL, `genreName` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `stream_quality` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titleLabel` TEXT NOT NULL, `subtitleLabel` TEXT NOT NULL, `value` TEXT NOT NULL, `isStreamingDefault` INTEGER NOT NULL, `order` INTEGER NOT NULL, `isWifi` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `channel_alternatives_resources` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `detail_screen_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `device_management_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `educative_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `epg_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `ek_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `home_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `home_screen_resources_and_content_blocks` (`resourcesId` INTEGER NOT NULL, `contentBlockId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `contentBlockId`))",
      "CREATE TABLE IF NOT EXISTS `kids_detail_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `kids_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `kids_detail_resources_and_char` (`resourcesId` INTEGER NOT NULL, `kidsCharacterId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `kidsCharacterId`))",
      "CREATE TABLE IF NOT EXISTS `kpn_id_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `live_tv_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `login_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `movies_resources_and_ed_block` (`resourcesId` INTEGER NOT NULL, `editorialBlockId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `editorialBlockId`))",
      "CREATE TABLE IF NOT EXISTS `movies_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `movies_resources_and_genre` (`resourcesId` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `genreId`))",
      "CREATE TABLE IF NOT EXISTS `parental_control_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `player_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `profile_screen_and_stream_quality` (`resourcesId` INTEGER NOT NULL, `streamQualityId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `streamQualityId`))",
      "CREATE TABLE IF NOT EXISTS `search_resources_and_channel_alternaties` (`resourcesId` INTEGER NOT NULL, `channelAlternativeId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `channelAlternativeId`))",
      "CREATE TABLE IF NOT EXISTS `series_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `series_detail_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `splash_screen_resources_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `sport_resources_and_ed_block` (`resourcesId` INTEGER NOT NULL, `editorialBlockId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `editorialBlockId`))",
      "CREATE TABLE IF NOT EXISTS `sport_resources_and_genres` (`resourcesId` INTEGER NOT NULL, `sportsGenreId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `sportsGenreId`))",
      "CREATE TABLE IF NOT EXISTS `start_screen_resources` (`id` INTEGER NOT NULL, `tabBarEducationalTitle` TEXT NOT NULL, `tabBarEkTitle` TEXT NOT NULL, `tabBarHomeTitle` TEXT NOT NULL, `tabBarMoviesTitle` TEXT NOT NULL, `tabBarSeriesTitle` TEXT NOT NULL, `tabBarSportsTitle` TEXT NOT NULL, `tabBarWatchTVTitle` TEXT NOT NULL, `tabBarActiveColor` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `vod_content_and_error` (`resourcesId` INTEGER NOT NULL, `errorId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `errorId`))",
      "CREATE TABLE IF NOT EXISTS `vod_content_and_packages` (`resourcesId` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, PRIMARY KEY(`resourcesId`, `packageId`))",
      "CREATE TABLE IF NOT EXISTS `package_upsell_resources` (`id` INTEGER NOT NULL, `packageId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `no_access_screen_resources` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `logoutText` TEXT NOT NULL, `openUrlButtonText` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))"
  };

  /**
   * Builds the SQLite open helper Room uses for this database. A RoomOpenHelper holding the schema
   * callbacks below is wrapped into a configuration with the context and file name from config,
   * then handed to the configured factory.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1. The two hashes after the delegate are the identity
    // hash that createAllTables writes into room_master_table and a legacy hash that
    // RoomOpenHelper also accepts when it checks an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new, empty database file. It executes every statement in CREATE_TABLES in array
      // order, then creates the metadata table Room reads to confirm the schema identity.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Array order carries no dependency because no statement declares a foreign key. IF NOT
        // EXISTS turns a table that already exists into a no-op rather than an error.
        for (String _create : CREATE_TABLES) {
          _db.execSQL(_create);
        }
        // room_master_table stays out of CREATE_TABLES, so clearAllTables, dropAllTables and
        // validation never touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity_hash must equal the first hash given to RoomOpenHelper below,
        // because on later opens RoomOpenHelper compares the stored value with it. The two
        // literals must therefore be changed together. INSERT OR REPLACE keeps a single row under
        // the fixed key even if the statement runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3f4c5833d375a9ed6423d0e4fd0fd30')");
      }

      // Used when Room discards the schema instead of migrating it. It drops each table named in
      // CREATE_TABLES, then tells the registered callbacks so they can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _create : CREATE_TABLES) {
          // tableName returns the name still wrapped in backticks, for example `cache_resources`
          // with its quotes, which SQLite accepts as a quoted identifier. IF EXISTS keeps a
          // missing table from aborting the loop. room_master_table is not dropped here and keeps
          // its row until createAllTables replaces it.
          _db.execSQL("DROP TABLE IF EXISTS " + tableName(_create));
        }
        // mCallbacks is the callback list kept by RoomDatabase and can be null when none were
        // registered, hence the check. The indexed loop reads the size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told in registration order. An exception from one stops the rest
            // from being told.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist on a fresh database and only forwards the event to each
      // registered callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's field first, so the tracker set-up and the
        // callbacks that follow work with this connection.
        mDatabase = _db;
        // Initialises the invalidation tracker on this connection before any user callback
        // receives the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after migrations finish. This schema has no work to do at that
      // point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS synchronisation triggers before migrations run. CREATE_TABLES
        // declares no FTS table, so none of the triggers it would find come from this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's layout, as its CREATE statement gives it, with the one found.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Walks the tables in array order and stops at the first one that differs, so a report
        // names only that table even if later ones also differ.
        for (String _create : CREATE_TABLES) {
          // The expected layout is parsed from the statement text itself. Editing a CREATE string
          // therefore also changes what validation demands, with no second place to update.
          final TableInfo _info = expectedTableInfo(_create);
          // Reads the live layout by plain name. A missing table reads back with no columns and so
          // fails the comparison.
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          // expectedTableInfo declares no foreign keys and no indices, so an on-disk table
          // carrying either of these also fails to match.
          if (!_info.equals(_existing)) {
            // The message carries the table name and both layouts in text form. RoomOpenHelper
            // puts it into the exception it raises when validation fails.
            return new RoomOpenHelper.ValidationResult(false, _info.name + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        // Reached only when each table in the array matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3f4c5833d375a9ed6423d0e4fd0fd30", "bd435bded2f2501c80bb4ac8ebc91bbf");
    // Builds the helper configuration from Room's settings: the context, the file name and the
    // RoomOpenHelper as callback. The version travels inside that callback, not through the
    // builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory picks the concrete SQLite implementation. This method returns
    // whatever it builds.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Returns the first backtick-quoted token of a CREATE statement, backticks included. For the
   * cache_resources statement, the first backtick sits at index 27, right after "CREATE TABLE IF
   * NOT EXISTS ", and the next one at 43. substring(27, 44) then gives the 17-character quoted
   * name. Callers either splice the result into SQL as is or strip the backticks themselves.
   */
  private static String tableName(String create) {
    // Each statement must quote its table name, and the name must come before any quoted column
    // name. If a statement had no backtick at all, this would be -1 and the substring call would
    // throw.
    final int _start = create.indexOf('`');
    // The +1 on the end index keeps the closing backtick in the result.
    return create.substring(_start, create.indexOf('`', _start + 1) + 1);
  }

  /** The table as its CREATE statement declares it: each column's type, NOT NULL and key position. */
  private static TableInfo expectedTableInfo(String create) {
    // The name is still quoted at this point; the backticks are stripped only when the TableInfo
    // is built.
    final String _name = tableName(create);
    // The body is everything between the first '(' and the last ')'. For cache_resources that is
    // "`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`)". This works only
    // because no table name contains a parenthesis.
    final String _body = create.substring(create.indexOf('(') + 1, create.lastIndexOf(')'));
    final List<String> _keys = new java.util.ArrayList<String>();
    // Matches only the table-level key clause. A column-level "PRIMARY KEY AUTOINCREMENT" has a
    // space after KEY, not '(', so for those tables _keyStart stays -1.
    final int _keyStart = _body.indexOf("PRIMARY KEY(");
    if (_keyStart >= 0) {
      // 12 is the length of "PRIMARY KEY(", and the key list ends at the next ')'. For
      // detail_screen_and_error the list reads "`resourcesId`, `errorId`", which splits on
      // comma-space into two names in declared order.
      for (String _key : _body.substring(_keyStart + 12, _body.indexOf(')', _keyStart)).split(", ")) {
        // Backticks are removed so that the key names compare equal to the plain column names
        // looked up below.
        _keys.add(_key.replace("`", ""));
      }
    }
    // Keyed by plain column name. Being a HashMap, a repeated column name would replace the
    // earlier entry.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
    // Only the text before the key clause holds columns. Splitting "`id` INTEGER NOT NULL,
    // `version` INTEGER NOT NULL, " on comma-space yields two definitions, because Java's split
    // drops the trailing empty string. A definition must therefore never contain a comma-space of
    // its own.
    for (String _column : (_keyStart >= 0 ? _body.substring(0, _keyStart) : _body).split(", ")) {
      // Each definition is read as name, one space, then type. parts[0] is the quoted name and
      // parts[1] the declared type, which is INTEGER, TEXT or REAL in these statements.
      final String[] _parts = _column.split(" ");
      final String _columnName = _parts[0].replace("`", "");
      // A column that declares PRIMARY KEY inline, such as `idError` INTEGER PRIMARY KEY
      // AUTOINCREMENT NOT NULL, gets key position 1. Any other column gets its index in the
      // table-level list plus one. In detail_screen_and_error, resourcesId gets 1 and errorId gets
      // 2, while a column outside the list gets -1 + 1 = 0.
      final int _keyPosition = _column.contains("PRIMARY KEY") ? 1 : _keys.indexOf(_columnName) + 1;
      // NOT NULL is detected by substring. `gaTag` TEXT in the package table comes out nullable,
      // while `displayName` TEXT NOT NULL does not. No default value is expected for any column.
      _columns.put(_columnName, new TableInfo.Column(_columnName, _parts[1], _column.contains("NOT NULL"), _keyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // Empty sets rather than null, so the expected table declares no foreign keys and no indices.
    return new TableInfo(_name.replace("`", ""), _columns, new java.util.HashSet<TableInfo.ForeignKey>(0), new java.util.HashSet<TableInfo.Index>(0));
  }

  /**
   * Deletes every row of every table in CREATE_TABLES inside one transaction but keeps the tables
   * themselves, then checkpoints the write-ahead log and compacts the file. Deleting rows does not
   * reset SQLite's AUTOINCREMENT counters, so new rows in `error`, `genre` and the other
   * autoincrement tables keep numbering after the old highest id.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Fetching the writable database here opens it first if it is not open yet, which can run
    // creation or migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than _db's, so Room's invalidation
      // tracking is synced on begin and refreshed on end, and observers of these tables learn of
      // the deletes.
      super.beginTransaction();
      for (String _create : CREATE_TABLES) {
        // Table order is free: no statement declares a foreign key, so no delete can be blocked by
        // a reference from another table. Link tables such as detail_screen_and_error are emptied
        // the same way.
        _db.execSQL("DELETE FROM " + tableName(_create));
      }
      // Without this mark, endTransaction rolls back all the deletes. That is what happens if any
      // DELETE throws, and the exception then propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces the write-ahead log content into the main file. The returned cursor is closed at
      // once because only the side effect is wanted. This step runs even after a failed
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, one is still open here and the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO implementation.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces, and values come from each implementation's static
    // getRequiredConverters, so building the map needs no DAO instance. Room matches these classes
    // against the converters supplied to its builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // A HashMap keeps only the last value per key, so a DAO interface listed twice would end up
    // with a single entry.
    _typeConvertersMap.put(CacheResourcesDao.class, CacheResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelScreenResourcesDao.class, ChannelScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChromecastResourcesDao.class, ChromecastResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentRightsResourcesDao.class, ContentRightsResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailScreenResourcesDao.class, DetailScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceManagementResourcesDao.class, DeviceManagementResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EducativeResourcesDao.class, EducativeResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgFiltersResourcesDao.class, EpgFiltersResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgScreenResourcesDao.class, EpgScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquationResourcesDao.class, EquationResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorScreenResourcesDao.class, ErrorScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkScreenResourcesDao.class, EkScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouritesResourcesDao.class, FavouritesResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackResourcesDao.class, FeedbackResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirstTimeExperienceResourcesDao.class, FirstTimeExperienceResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericDialogResourcesDao.class, GenericDialogResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericSnackbarResourcesDao.class, GenericSnackbarResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlobalConfigResourcesDao.class, GlobalConfigResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeScreenResourcesDao.class, HomeScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsDetailResourcesDao.class, KidsDetailResourcesDao_Impl.getRequiredConverters());
    // KidsResourcesDao is a `dao`-package interface. The key is still the interface class, as for
    // the `io` ones.
    _typeConvertersMap.put(KidsResourcesDao.class, KidsResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsTimerResourcesDao.class, KidsTimerResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountIdResourcesDao.class, AccountIdResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvResourcesDao.class, LiveTvResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationResourcesDao.class, LocationResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginScreenResourcesDao.class, LoginScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoviesResourcesDao.class, MoviesResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MqttResourcesDao.class, MqttResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationResourcesDao.class, NotificationResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentalControlResourcesDao.class, ParentalControlResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerScreenResourcesDao.class, PlayerScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileScreenResourcesDao.class, ProfileScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordingsResourcesDao.class, RecordingsResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchResourcesDao.class, SearchResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDetailResourcesDao.class, SeriesDetailResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesResourcesDao.class, SeriesResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceMessageResourcesDao.class, ServiceMessageResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplashScreenResourcesDao.class, SplashScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportsResourcesDao.class, SportsResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SwitchAppResourcesDao.class, SwitchAppResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateMechanismResourcesDao.class, UpdateMechanismResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConsentsResourcesDao.class, UserConsentsResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodContentResourcesDao.class, VodContentResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchScreenResourcesDao.class, WatchScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WelcomeMigratedUsersResourcesDao.class, WelcomeMigratedUsersResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WelcomeScreenResourcesDao.class, WelcomeScreenResourcesDao_Impl.getRequiredConverters());
    // The error DAO's entry follows the resource DAOs, in the same relative place the `error`
    // table holds in CREATE_TABLES.
    _typeConvertersMap.put(ErrorDao.class, ErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentBlockResourcesDao.class, ContentBlockResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditorialBlockResourcesDao.class, EditorialBlockResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenreDao.class, GenreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvalidDao.class, InvalidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsCharacterDao.class, KidsCharacterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackageDao.class, PackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportsGenreDao.class, SportsGenreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamQualityDao.class, StreamQualityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelAlternativesResourcesDao.class, ChannelAlternativesResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailScreenAndErrorDao.class, DetailScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceManagementAndErrorDao.class, DeviceManagementAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EducativeAndErrorDao.class, EducativeAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgScreenAndErrorDao.class, EpgScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkScreenAndErrorDao.class, EkScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeScreenAndErrorDao.class, HomeScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeScreenAndContentBlocksDao.class, HomeScreenAndContentBlocksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsDetailAndErrorDao.class, KidsDetailAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsAndErrorDao.class, KidsAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsDetailAndCharacterDao.class, KidsDetailAndCharacterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountIdAndErrorDao.class, AccountIdAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvAndErrorDao.class, LiveTvAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginScreenAndErrorDao.class, LoginScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoviesAndEditorialBlockDao.class, MoviesAndEditorialBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoviesAndErrorDao.class, MoviesAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoviesAndGenreDao.class, MoviesAndGenreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentalControlAndErrorDao.class, ParentalControlAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerScreenAndErrorDao.class, PlayerScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileScreenAndStreamQualityDao.class, ProfileScreenAndStreamQualityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchAndChannelAlternativesDao.class, SearchAndChannelAlternativesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesAndErrorDao.class, SeriesAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDetailAndErrorDao.class, SeriesDetailAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplashScreenAndErrorDao.class, SplashScreenAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportAndEditorialBlockDao.class, SportAndEditorialBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportAndGenresDao.class, SportAndGenresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StartScreenResourcesDao.class, StartScreenResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodContentAndErrorDao.class, VodContentAndErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodContentAndPackagesDao.class, VodContentAndPackagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackageUpsellResourcesDao.class, PackageUpsellResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoAccessScreenResourcesDao.class, NoAccessScreenResourcesDao_Impl.getRequiredConverters());
    // The map holds 86 entries, one for each DAO.
    return _typeConvertersMap;
  }

  /**
   * Educative resources DAO, built on the first call and reused afterwards.
   */
  @Override
  public EducativeResourcesDao getEducativeResourcesDao() {
    if (_educativeResourcesDao != null) {
      return _educativeResourcesDao;
    } else {
      // Same monitor as the getters above, so this creation and theirs never overlap.
      synchronized(this) {
        if(_educativeResourcesDao == null) {
          _educativeResourcesDao = new EducativeResourcesDao_Impl(this);
        }
        return _educativeResourcesDao;
      }
    }
  }

  /**
   * MQTT resources DAO, constructed lazily: nothing is built until a caller asks.
   */
  @Override
  public MqttResourcesDao getMqttResourcesDao() {
    if (_mqttResourcesDao != null) {
      return _mqttResourcesDao;
    } else {
      synchronized(this) {
        if(_mqttResourcesDao == null) {
          _mqttResourcesDao = new MqttResourcesDao_Impl(this);
        }
        return _mqttResourcesDao;
      }
    }
  }

  /**
   * Notification resources DAO, cached in _notificationResourcesDao after its first construction.
   */
  @Override
  public NotificationResourcesDao getNotificationResourcesDao() {
    if (_notificationResourcesDao != null) {
      return _notificationResourcesDao;
    } else {
      synchronized(this) {
        if(_notificationResourcesDao == null) {
          _notificationResourcesDao = new NotificationResourcesDao_Impl(this);
        }
        return _notificationResourcesDao;
      }
    }
  }

  /**
   * ParentalControlResourcesDao from the `io` package. It is independent of the `dao`-package
   * ParentalControlAndErrorDao getter.
   */
  @Override
  public ParentalControlResourcesDao getParentalControlResourcesDao() {
    if (_parentalControlResourcesDao != null) {
      return _parentalControlResourcesDao;
    } else {
      synchronized(this) {
        if(_parentalControlResourcesDao == null) {
          _parentalControlResourcesDao = new ParentalControlResourcesDao_Impl(this);
        }
        return _parentalControlResourcesDao;
      }
    }
  }

  /**
   * PlayerScreenResourcesDao is a `dao`-package type, created once under the database lock.
   */
  @Override
  public PlayerScreenResourcesDao getPlayerScreenResourcesDao() {
    if (_playerScreenResourcesDao != null) {
      return _playerScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_playerScreenResourcesDao == null) {
          _playerScreenResourcesDao = new PlayerScreenResourcesDao_Impl(this);
        }
        return _playerScreenResourcesDao;
      }
    }
  }

  /**
   * Profile screen resources DAO, also from the `dao` package, with the usual check, lock, recheck
   * and construction.
   */
  @Override
  public ProfileScreenResourcesDao getProfileScreenResourcesDao() {
    if (_profileScreenResourcesDao != null) {
      return _profileScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_profileScreenResourcesDao == null) {
          _profileScreenResourcesDao = new ProfileScreenResourcesDao_Impl(this);
        }
        return _profileScreenResourcesDao;
      }
    }
  }

  /**
   * Recordings resources DAO. Racing first callers end up sharing the single instance stored by
   * whichever of them locks first.
   */
  @Override
  public RecordingsResourcesDao getRecordingsResourcesDao() {
    if (_recordingsResourcesDao != null) {
      return _recordingsResourcesDao;
    } else {
      synchronized(this) {
        if(_recordingsResourcesDao == null) {
          _recordingsResourcesDao = new RecordingsResourcesDao_Impl(this);
        }
        return _recordingsResourcesDao;
      }
    }
  }

  /**
   * Search resources DAO, built on demand and returned lock-free afterwards.
   */
  @Override
  public SearchResourcesDao getSearchResourcesDao() {
    if (_searchResourcesDao != null) {
      return _searchResourcesDao;
    } else {
      synchronized(this) {
        if(_searchResourcesDao == null) {
          _searchResourcesDao = new SearchResourcesDao_Impl(this);
        }
        return _searchResourcesDao;
      }
    }
  }

  /**
   * SeriesDetailResourcesDao from `io`. It is separate from the `dao`-package
   * SeriesDetailAndErrorDao, and each has its own field.
   */
  @Override
  public SeriesDetailResourcesDao getSeriesDetailResourcesDao() {
    if (_seriesDetailResourcesDao != null) {
      return _seriesDetailResourcesDao;
    } else {
      synchronized(this) {
        if(_seriesDetailResourcesDao == null) {
          _seriesDetailResourcesDao = new SeriesDetailResourcesDao_Impl(this);
        }
        return _seriesDetailResourcesDao;
      }
    }
  }

  /**
   * Series resources DAO, lazily constructed with this database.
   */
  @Override
  public SeriesResourcesDao getSeriesResourcesDao() {
    if (_seriesResourcesDao != null) {
      return _seriesResourcesDao;
    } else {
      synchronized(this) {
        if(_seriesResourcesDao == null) {
          _seriesResourcesDao = new SeriesResourcesDao_Impl(this);
        }
        return _seriesResourcesDao;
      }
    }
  }

  /**
   * Service message DAO. If its constructor throws, the field stays null and a later call tries
   * again.
   */
  @Override
  public ServiceMessageResourcesDao getServiceMessageResourcesDao() {
    if (_serviceMessageResourcesDao != null) {
      return _serviceMessageResourcesDao;
    } else {
      synchronized(this) {
        if(_serviceMessageResourcesDao == null) {
          _serviceMessageResourcesDao = new ServiceMessageResourcesDao_Impl(this);
        }
        return _serviceMessageResourcesDao;
      }
    }
  }

  /**
   * SplashScreenResourcesDao, a `dao`-package type, made once and cached.
   */
  @Override
  public SplashScreenResourcesDao getSplashScreenResourcesDao() {
    if (_splashScreenResourcesDao != null) {
      return _splashScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_splashScreenResourcesDao == null) {
          _splashScreenResourcesDao = new SplashScreenResourcesDao_Impl(this);
        }
        return _splashScreenResourcesDao;
      }
    }
  }

  /**
   * Sports resources DAO, created on the first call and shared afterwards.
   */
  @Override
  public SportsResourcesDao getSportsResourcesDao() {
    if (_sportsResourcesDao != null) {
      return _sportsResourcesDao;
    } else {
      synchronized(this) {
        if(_sportsResourcesDao == null) {
          _sportsResourcesDao = new SportsResourcesDao_Impl(this);
        }
        return _sportsResourcesDao;
      }
    }
  }

  /**
   * Switch app resources DAO, following the same double-checked locking.
   */
  @Override
  public SwitchAppResourcesDao getSwitchAppResourcesDao() {
    if (_switchAppResourcesDao != null) {
      return _switchAppResourcesDao;
    } else {
      synchronized(this) {
        if(_switchAppResourcesDao == null) {
          _switchAppResourcesDao = new SwitchAppResourcesDao_Impl(this);
        }
        return _switchAppResourcesDao;
      }
    }
  }

  /**
   * Update mechanism resources DAO, built lazily under the database monitor.
   */
  @Override
  public UpdateMechanismResourcesDao getUpdateMechanismResourcesDao() {
    if (_updateMechanismResourcesDao != null) {
      return _updateMechanismResourcesDao;
    } else {
      synchronized(this) {
        if(_updateMechanismResourcesDao == null) {
          _updateMechanismResourcesDao = new UpdateMechanismResourcesDao_Impl(this);
        }
        return _updateMechanismResourcesDao;
      }
    }
  }

  /**
   * User consents resources DAO. After the first call, each call is a single volatile read.
   */
  @Override
  public UserConsentsResourcesDao getUserConsentsResourcesDao() {
    if (_userConsentsResourcesDao != null) {
      return _userConsentsResourcesDao;
    } else {
      synchronized(this) {
        if(_userConsentsResourcesDao == null) {
          _userConsentsResourcesDao = new UserConsentsResourcesDao_Impl(this);
        }
        return _userConsentsResourcesDao;
      }
    }
  }

  /**
   * VOD content resources DAO. It is independent of the VOD content and error and VOD content and
   * packages DAOs.
   */
  @Override
  public VodContentResourcesDao getVodContentResourcesDao() {
    if (_vodContentResourcesDao != null) {
      return _vodContentResourcesDao;
    } else {
      synchronized(this) {
        if(_vodContentResourcesDao == null) {
          _vodContentResourcesDao = new VodContentResourcesDao_Impl(this);
        }
        return _vodContentResourcesDao;
      }
    }
  }

  /**
   * Watch screen resources DAO, created once per database object.
   */
  @Override
  public WatchScreenResourcesDao getWatchScreenResourcesDao() {
    if (_watchScreenResourcesDao != null) {
      return _watchScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_watchScreenResourcesDao == null) {
          _watchScreenResourcesDao = new WatchScreenResourcesDao_Impl(this);
        }
        return _watchScreenResourcesDao;
      }
    }
  }

  /**
   * Welcome migrated users DAO. It is separate from the welcome screen DAO that the first getter
   * in this class builds.
   */
  @Override
  public WelcomeMigratedUsersResourcesDao getWelcomeMigratedUsersResourcesDao() {
    if (_welcomeMigratedUsersResourcesDao != null) {
      return _welcomeMigratedUsersResourcesDao;
    } else {
      synchronized(this) {
        if(_welcomeMigratedUsersResourcesDao == null) {
          _welcomeMigratedUsersResourcesDao = new WelcomeMigratedUsersResourcesDao_Impl(this);
        }
        return _welcomeMigratedUsersResourcesDao;
      }
    }
  }

  /**
   * SportAndEditorialBlockDao, constructed lazily and then returned unchanged.
   */
  @Override
  public SportAndEditorialBlockDao getSportAndEditorialBlockDao() {
    if (_sportAndEditorialBlockDao != null) {
      return _sportAndEditorialBlockDao;
    } else {
      synchronized(this) {
        if(_sportAndEditorialBlockDao == null) {
          _sportAndEditorialBlockDao = new SportAndEditorialBlockDao_Impl(this);
        }
        return _sportAndEditorialBlockDao;
      }
    }
  }

  /**
   * SportAndGenresDao getter. The recheck inside the lock keeps it to one instance.
   */
  @Override
  public SportAndGenresDao getSportAndGenresDao() {
    if (_sportAndGenresDao != null) {
      return _sportAndGenresDao;
    } else {
      synchronized(this) {
        if(_sportAndGenresDao == null) {
          _sportAndGenresDao = new SportAndGenresDao_Impl(this);
        }
        return _sportAndGenresDao;
      }
    }
  }

  /**
   * Start screen resources DAO, built on first demand.
   */
  @Override
  public StartScreenResourcesDao getStartScreenResourcesDao() {
    if (_startScreenResourcesDao != null) {
      return _startScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_startScreenResourcesDao == null) {
          _startScreenResourcesDao = new StartScreenResourcesDao_Impl(this);
        }
        return _startScreenResourcesDao;
      }
    }
  }

  /**
   * VodContentAndErrorDao, cached in its own volatile field after the first call.
   */
  @Override
  public VodContentAndErrorDao getVodContentAndErrorDao() {
    if (_vodContentAndErrorDao != null) {
      return _vodContentAndErrorDao;
    } else {
      synchronized(this) {
        if(_vodContentAndErrorDao == null) {
          _vodContentAndErrorDao = new VodContentAndErrorDao_Impl(this);
        }
        return _vodContentAndErrorDao;
      }
    }
  }

  /**
   * VodContentAndPackagesDao, created at most once per database object.
   */
  @Override
  public VodContentAndPackagesDao getVodContentAndPackagesDao() {
    if (_vodContentAndPackagesDao != null) {
      return _vodContentAndPackagesDao;
    } else {
      synchronized(this) {
        if(_vodContentAndPackagesDao == null) {
          _vodContentAndPackagesDao = new VodContentAndPackagesDao_Impl(this);
        }
        return _vodContentAndPackagesDao;
      }
    }
  }

  /**
   * Package upsell resources DAO, made lazily under the shared lock.
   */
  @Override
  public PackageUpsellResourcesDao getPackageUpsellResourcesDao() {
    if (_packageUpsellResourcesDao != null) {
      return _packageUpsellResourcesDao;
    } else {
      synchronized(this) {
        if(_packageUpsellResourcesDao == null) {
          _packageUpsellResourcesDao = new PackageUpsellResourcesDao_Impl(this);
        }
        return _packageUpsellResourcesDao;
      }
    }
  }

  /**
   * Last getter. Its DAO's converter list is the final entry in getRequiredTypeConverters, and it
   * is built in the same way as all the others.
   */
  @Override
  public NoAccessScreenResourcesDao getNoAccessScreenResourcesDao() {
    if (_noAccessScreenResourcesDao != null) {
      return _noAccessScreenResourcesDao;
    } else {
      synchronized(this) {
        if(_noAccessScreenResourcesDao == null) {
          _noAccessScreenResourcesDao = new NoAccessScreenResourcesDao_Impl(this);
        }
        // Returned while the lock is still held, so the caller gets the reference the recheck
        // settled on.
        return _noAccessScreenResourcesDao;
      }
    }
  }
}
