package nl.briberel.data.database.resources;

import androidx.room.InvalidationTracker;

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
import dao.ProfileScreenResourcesDao;
import dao.SeriesDetailAndErrorDao;
import dao.SeriesDetailAndErrorDao_Impl;
import dao.SplashScreenResourcesDao;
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
import io.NoAccessScreenResourcesDao;
import io.NotificationResourcesDao;
import io.PackageDao;
import io.PackageDao_Impl;
import io.PackageUpsellResourcesDao;
import io.ParentalControlResourcesDao;
import io.PlayerScreenAndErrorDao;
import io.PlayerScreenAndErrorDao_Impl;
import io.ProfileScreenAndStreamQualityDao;
import io.ProfileScreenAndStreamQualityDao_Impl;
import io.RecordingsResourcesDao;
import io.SearchAndChannelAlternativesDao;
import io.SearchAndChannelAlternativesDao_Impl;
import io.SearchResourcesDao;
import io.SeriesAndErrorDao;
import io.SeriesAndErrorDao_Impl;
import io.SeriesDetailResourcesDao;
import io.SeriesResourcesDao;
import io.ServiceMessageResourcesDao;
import io.SplashScreenAndErrorDao;
import io.SplashScreenAndErrorDao_Impl;
import io.SportAndEditorialBlockDao;
import io.SportAndGenresDao;
import io.SportsGenreDao;
import io.SportsGenreDao_Impl;
import io.SportsResourcesDao;
import io.StartScreenResourcesDao;
import io.SwitchAppResourcesDao;
import io.UpdateMechanismResourcesDao;
import io.UserConsentsResourcesDao;
import io.VodContentAndErrorDao;
import io.VodContentAndPackagesDao;
import io.VodContentResourcesDao;
import io.WatchScreenResourcesDao;
import io.WelcomeMigratedUsersResourcesDao;
import io.WelcomeScreenResourcesDao;
import io.WelcomeScreenResourcesDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Database implementation that hands out one DAO object per accessor. Each DAO is created the
 * first time its accessor is called and then reused for the life of this database object. Every
 * DAO receives this database in its constructor, so all of them run against the same underlying
 * connection and invalidation tracker.
 */
public final class ResourcesDatabase_Impl extends ResourcesDatabase {
  /**
   * Each cached DAO field is volatile because the accessors read it without holding a lock.
   * Without volatile, a thread that sees a non-null reference could still see the object before
   * its construction had finished. These fields start as null, and nothing in this class sets one
   * back to null. Once a field holds a value, every later call returns that same instance.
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

  public volatile StreamQualityDao _streamQualityDao;

  public volatile PackageDao _packageDao;

  public volatile ChannelAlternativesResourcesDao _channelAlternativesResourcesDao;

  public volatile ChannelScreenResourcesDao _channelScreenResourcesDao;

  public volatile ParentalControlAndErrorDao _parentalControlAndErrorDao;

  public volatile EpgFiltersResourcesDao _epgFiltersResourcesDao;

  public volatile SeriesDetailAndErrorDao _seriesDetailAndErrorDao;

  public volatile EquationResourcesDao _equationResourcesDao;

  public volatile CacheResourcesDao _cacheResourcesDao;

  public volatile FeedbackResourcesDao _feedbackResourcesDao;

  /**
   * All accessors below use the same double-checked lazy creation, so at most one instance of each
   * DAO is ever built. Callers may call them from any thread and will always receive the same
   * object. To add a DAO, give it a volatile field and repeat this pattern. Dropping either null
   * check, or the volatile modifier, breaks the one-instance rule.
   */
  @Override
  public WelcomeScreenResourcesDao welcomeScreenResourcesDao() {
    // This is the fast path. Once the DAO exists, the call costs only a volatile read and never
    // takes the lock. Because the field is never cleared, reading it a second time on the next
    // line returns the same non-null value.
    if (_welcomeScreenResourcesDao != null) {
      return _welcomeScreenResourcesDao;
    } else {
      // The monitor here is this database object, and every accessor in the class shares it. Only
      // the first call for each DAO gets this far, so contention is limited to startup. While one
      // DAO is being built, first-time creation of any other DAO waits. Code elsewhere that
      // synchronizes on the database object also competes for this same lock.
      synchronized(this) {
        // Second check under the lock. Two threads can both see null at the fast path; the one
        // that enters second must find the other's instance here rather than build its own.
        // Without this check, two DAO objects could exist and callers could hold different ones.
        if(_welcomeScreenResourcesDao == null) {
          // The DAO is built while the lock is held. If its constructor calls another accessor on
          // this database, Java monitors are reentrant, so the same thread gets back in without
          // deadlocking. The write is published only when the constructor returns, and readers on
          // the fast path never see a partly built DAO.
          _welcomeScreenResourcesDao = new WelcomeScreenResourcesDao_Impl(this);
        }
        // Return the value read under the lock, not a value captured before it. This is the
        // instance that either this thread created or another thread published first.
        return _welcomeScreenResourcesDao;
      }
    }
  }

  @Override
  public ErrorDao errorDao() {
    if (_errorDao != null) {
      return _errorDao;
    } else {
      synchronized(this) {
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  @Override
  public ContentBlockResourcesDao contentBlockResourcesDao() {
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

  @Override
  public EditorialBlockResourcesDao editorialBlockResourcesDao() {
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

  @Override
  public GenreDao genreDao() {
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

  @Override
  public InvalidDao invalidDao() {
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

  @Override
  public KidsCharacterDao kidsCharacterDao() {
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

  @Override
  public CacheResourcesDao cacheResourcesDao() {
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

  @Override
  public PackageDao packageDao() {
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

  @Override
  public ChannelScreenResourcesDao channelScreenResourcesDao() {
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

  @Override
  public SportsGenreDao sportsGenreDao() {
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

  @Override
  public ChromecastResourcesDao chromecastResourcesDao() {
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

  @Override
  public StreamQualityDao streamQualityDao() {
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

  @Override
  public ContentRightsResourcesDao contentRightsResourcesDao() {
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

  @Override
  public ChannelAlternativesResourcesDao channelAlternativesResourcesDao() {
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

  @Override
  public DetailScreenResourcesDao detailScreenResourcesDao() {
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

  @Override
  public DetailScreenAndErrorDao detailScreenAndErrorDao() {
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

  @Override
  public DeviceManagementResourcesDao deviceManagementResourcesDao() {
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

  @Override
  public DeviceManagementAndErrorDao deviceManagementAndErrorDao() {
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

  @Override
  public EducativeAndErrorDao educativeAndErrorDao() {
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

  @Override
  public EpgFiltersResourcesDao epgFiltersResourcesDao() {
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

  @Override
  public EpgScreenAndErrorDao epgScreenAndErrorDao() {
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

  @Override
  public EpgScreenResourcesDao epgScreenResourcesDao() {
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

  @Override
  public EkScreenAndErrorDao ekScreenAndErrorDao() {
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

  @Override
  public EquationResourcesDao equationResourcesDao() {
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

  @Override
  public HomeScreenAndErrorDao homeScreenAndErrorDao() {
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

  @Override
  public ErrorScreenResourcesDao errorScreenResourcesDao() {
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

  @Override
  public HomeScreenAndContentBlocksDao homeScreenAndContentBlocksDao() {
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

  @Override
  public EkScreenResourcesDao ekScreenResourcesDao() {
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

  @Override
  public KidsDetailAndErrorDao kidsDetailAndErrorDao() {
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

  @Override
  public FavouritesResourcesDao favouritesResourcesDao() {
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

  @Override
  public KidsAndErrorDao kidsAndErrorDao() {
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

  @Override
  public FeedbackResourcesDao feedbackResourcesDao() {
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

  @Override
  public KidsDetailAndCharacterDao kidsDetailAndCharacterDao() {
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

  @Override
  public FirstTimeExperienceResourcesDao firstTimeExperienceResourcesDao() {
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

  @Override
  public AccountIdAndErrorDao accountIdAndErrorDao() {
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

  @Override
  public GenericDialogResourcesDao genericDialogResourcesDao() {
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

  @Override
  public LiveTvAndErrorDao liveTvAndErrorDao() {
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

  @Override
  public GenericSnackbarResourcesDao genericSnackbarResourcesDao() {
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

  @Override
  public LoginScreenAndErrorDao loginScreenAndErrorDao() {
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

  @Override
  public GlobalConfigResourcesDao globalConfigResourcesDao() {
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

  @Override
  public MoviesAndEditorialBlockDao moviesAndEditorialBlockDao() {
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

  @Override
  public HomeScreenResourcesDao homeScreenResourcesDao() {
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

  @Override
  public MoviesAndErrorDao moviesAndErrorDao() {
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

  @Override
  public KidsDetailResourcesDao kidsDetailResourcesDao() {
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

  @Override
  public MoviesAndGenreDao moviesAndGenreDao() {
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

  @Override
  public KidsResourcesDao kidsResourcesDao() {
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

  @Override
  public ParentalControlAndErrorDao parentalControlAndErrorDao() {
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

  @Override
  public KidsTimerResourcesDao kidsTimerResourcesDao() {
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

  @Override
  public PlayerScreenAndErrorDao playerScreenAndErrorDao() {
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

  @Override
  public AccountIdResourcesDao accountIdResourcesDao() {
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

  @Override
  public ProfileScreenAndStreamQualityDao profileScreenAndStreamQualityDao() {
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

  @Override
  public LiveTvResourcesDao liveTvResourcesDao() {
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

  @Override
  public SearchAndChannelAlternativesDao searchAndChannelAlternativesDao() {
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

  @Override
  public LocationResourcesDao locationResourcesDao() {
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

  @Override
  public SeriesAndErrorDao seriesAndErrorDao() {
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

  @Override
  public LoginScreenResourcesDao loginScreenResourcesDao() {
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

  @Override
  public SeriesDetailAndErrorDao seriesDetailAndErrorDao() {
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
   * Builds the tracker that reports which tables changed after a write. Queries that observe data
   * depend on it to know when to run again. Observers can only register for table names passed in
   * here, and a write to any other table triggers no notification.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // This map is empty, with an initial capacity of 0. No table is treated as a shadow of
    // another, so each change is reported under the name of the table that was written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // This map is also empty. With no views declared, an observer on a name resolves straight to
    // that table and is never expanded into a set of underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each string must match the table name its entity declares, character for character. Several
    // names here differ from their DAO names, and those must be kept as written. Renaming a table
    // without updating its entry here, or the reverse, silently stops change notifications for
    // that table. Each table should appear only once; order does not affect which changes are
    // reported. Combined tables such as the "_and_error" ones are tracked separately from their
    // plain counterparts. A write to one does not by itself notify observers of the other.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_resources","channel_screen_resources","chromecast_resources","content_rights_resources","detail_screen_resources","device_management_resources","educative_resources","epg_filters_resources","epg_screen_resources","equation_resources","error_screen_resources","ek_screen_resources","favourites_resources","feedback_resources","first_time_experience_resources","generic_dialog_resources","generic_snackbar_resources","global_config_resources","home_screen_resources","kids_detail_resources","kids_resources","kids_timer_resources","kpn_id_resources","live_tv_resources","location_resources","login_screen_resources","movies_resources","mqtt_resources","notification_resources","parental_control_resources","player_screen_resources","profile_screen_resources","recordings_resources","search_resources","series_detail_resources","series_resources","service_message_resources","splash_screen_resources","sports_resources","switch_app_resources","update_mechanism_resources","user_consents_resources","vod_content_resources","watch_screen_resources","welcome_migrated_users_resources","welcome_screen_resources","error","content_block_resources","editorial_block_resources","genre","invalid","kids_character","package","sports_genre","stream_quality","channel_alternatives_resources","detail_screen_and_error","device_management_resources_and_error","educative_resources_and_error","epg_screen_resources_and_error","ek_screen_resources_and_error","home_screen_resources_and_error","home_screen_resources_and_content_blocks","kids_detail_resources_and_error","kids_resources_and_error","kids_detail_resources_and_char","kpn_id_resources_and_error","live_tv_resources_and_error","login_screen_resources_and_error","movies_resources_and_ed_block","movies_resources_and_error","movies_resources_and_genre","parental_control_and_error","player_screen_resources_and_error","profile_screen_and_stream_quality","search_resources_and_channel_alternaties","series_resources_and_error","series_detail_resources_and_error","splash_screen_resources_and_error","sport_resources_and_ed_block","sport_resources_and_genres","start_screen_resources","vod_content_and_error","vod_content_and_packages","package_upsell_resources","no_access_screen_resources");
  }

  @Override
  public MoviesResourcesDao moviesResourcesDao() {
    if (_moviesResourcesDao != null) {
      return _moviesResourcesDao;
    } else {
      synchronized(this) {
        if(_moviesResourcesDao == null) {
          _moviesResourcesDao = new MoviesResourcesDao_Impl(this);
        }
        return _moviesResourcesDao;
      }
    }
  }

  @Override
  public SplashScreenAndErrorDao splashScreenAndErrorDao() {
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
}
