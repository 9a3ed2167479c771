package nl.briberel.data.database.resources;

import io.ResourcesDao8;
import io.ResourcesDao8_Impl;
import io.ResourcesDao11;
import io.ResourcesDao11_Impl;
import io.ResourcesDao12;
import io.ResourcesDao12_Impl;
import io.ResourcesDao13;
import io.ResourcesDao13_Impl;
import io.ResourcesDao14;
import io.ResourcesDao14_Impl;
import io.ResourcesDao15;
import io.ResourcesDao15_Impl;
import io.ResourcesDao16;
import io.ResourcesDao16_Impl;
import io.ResourcesDao17;
import io.ResourcesDao17_Impl;
import io.ResourcesDao18;
import io.ResourcesDao18_Impl;
import io.ResourcesDao19;
import io.ResourcesDao19_Impl;
import io.ResourcesDao20;
import io.ResourcesDao20_Impl;
import io.ResourcesDao21;
import io.ResourcesDao21_Impl;
import io.ResourcesDao22;
import io.ResourcesDao22_Impl;
import io.ResourcesDao23;
import io.ResourcesDao23_Impl;
import io.ResourcesDao24;
import io.ResourcesDao24_Impl;
import io.ResourcesDao25;
import io.ResourcesDao25_Impl;
import io.ResourcesDao26;
import io.ResourcesDao26_Impl;
import io.ResourcesDao27;
import io.ResourcesDao27_Impl;
import io.ResourcesDao28;
import io.ResourcesDao28_Impl;
import io.ResourcesDao29;
import io.ResourcesDao29_Impl;
import io.ResourcesDao30;
import io.ResourcesDao30_Impl;
import io.ResourcesDao31;
import io.ResourcesDao31_Impl;
import io.ResourcesDao32;
import io.ResourcesDao32_Impl;
import io.ResourcesDao33;
import io.ResourcesDao33_Impl;
import io.ResourcesDao34;
import io.ResourcesDao34_Impl;
import io.ResourcesDao35;
import io.ResourcesDao35_Impl;
import io.ResourcesDao36;
import io.ResourcesDao36_Impl;
import io.ResourcesDao37;
import io.ResourcesDao37_Impl;
import io.ResourcesDao38;
import io.ResourcesDao38_Impl;
import io.ResourcesDao39;
import io.ResourcesDao39_Impl;
import io.ResourcesDao40;
import io.ResourcesDao40_Impl;
import io.ResourcesDao41;
import io.ResourcesDao41_Impl;
import io.ResourcesDao42;
import io.ResourcesDao42_Impl;
import io.ResourcesDao43;
import io.ResourcesDao43_Impl;
import io.ResourcesDao44;
import io.ResourcesDao44_Impl;
import io.ResourcesDao45;
import io.ResourcesDao45_Impl;
import io.ResourcesDao46;
import io.ResourcesDao46_Impl;
import io.ResourcesDao47;
import io.ResourcesDao47_Impl;
import io.ResourcesDao48;
import io.ResourcesDao48_Impl;
import io.ResourcesDao49;
import io.ResourcesDao49_Impl;
import io.ResourcesDao50;
import io.ResourcesDao50_Impl;
import io.ResourcesDao51;
import io.ResourcesDao51_Impl;
import io.ResourcesDao52;
import io.ResourcesDao52_Impl;
import io.ResourcesDao53;
import io.ResourcesDao53_Impl;
import io.ResourcesDao54;
import io.ResourcesDao54_Impl;
import io.ResourcesDao55;
import io.ResourcesDao55_Impl;
import io.ResourcesDao56;
import io.ResourcesDao56_Impl;
import io.ResourcesDao57;
import io.ResourcesDao57_Impl;
import io.ResourcesDao58;
import io.ResourcesDao58_Impl;
import io.ResourcesDao59;
import io.ResourcesDao59_Impl;
import io.ResourcesDao61;
import io.ResourcesDao61_Impl;
import io.ResourcesDao62;
import io.ResourcesDao62_Impl;
import io.ResourcesDao63;
import io.ResourcesDao63_Impl;
import io.ResourcesDao64;
import io.ResourcesDao64_Impl;
import io.ResourcesDao65;
import io.ResourcesDao65_Impl;
import io.ResourcesDao66;
import io.ResourcesDao66_Impl;
import io.ResourcesDao67;
import io.ResourcesDao67_Impl;
import io.ResourcesDao68;
import io.ResourcesDao68_Impl;
import io.ResourcesDao69;
import io.ResourcesDao69_Impl;
import io.ResourcesDao70;
import io.ResourcesDao70_Impl;
import io.ResourcesDao71;
import io.ResourcesDao71_Impl;
import io.ResourcesDao72;
import io.ResourcesDao72_Impl;
import io.ResourcesDao73;
import io.ResourcesDao73_Impl;
import io.ResourcesDao74;
import io.ResourcesDao74_Impl;
import io.ResourcesDao75;
import io.ResourcesDao75_Impl;
import io.ResourcesDao76;
import io.ResourcesDao76_Impl;
import io.ResourcesDao77;
import io.ResourcesDao77_Impl;
import io.ResourcesDao78;
import io.ResourcesDao78_Impl;
import io.ResourcesDao79;
import io.ResourcesDao79_Impl;
import io.ResourcesDao80;
import io.ResourcesDao80_Impl;
import io.ResourcesDao81;
import io.ResourcesDao81_Impl;
import io.ResourcesDao82;
import io.ResourcesDao82_Impl;
import io.ResourcesDao83;
import io.ResourcesDao83_Impl;
import io.ResourcesDao84;
import io.ResourcesDao84_Impl;
import io.ResourcesDao85;
import io.ResourcesDao85_Impl;
import io.ResourcesDao86;
import io.ResourcesDao86_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dao.ResourcesDao1;
import dao.ResourcesDao1_Impl;
import dao.ResourcesDao2;
import dao.ResourcesDao2_Impl;
import dao.ResourcesDao3;
import dao.ResourcesDao3_Impl;
import dao.ResourcesDao4;
import dao.ResourcesDao4_Impl;
import dao.ResourcesDao5;
import dao.ResourcesDao5_Impl;
import dao.ResourcesDao6;
import dao.ResourcesDao6_Impl;
import dao.ResourcesDao7;
import dao.ResourcesDao7_Impl;
import dao.ResourcesDao9;
import dao.ResourcesDao9_Impl;
import dao.ResourcesDao10;
import dao.ResourcesDao10_Impl;
import dao.ResourcesDao60;
import dao.ResourcesDao60_Impl;

/*
 * Generated database implementation: lazily created DAO accessors, each guarded by
 * double-checked locking, and the map that relates each DAO interface to the type
 * converters its implementation requires.
 */
public final class ResourcesDatabase_Impl extends ResourcesDatabase {
  /**
   * These fields cache the DAOs handed out by the getters below. A null value means the DAO has
   * not been created yet, and once a getter sets a field it never resets it. The volatile modifier
   * is what makes the unlocked null check in each getter sound: a thread that reads a non-null
   * reference also sees every write made by that DAO's constructor. Without it, a reader could get
   * the reference before the object is fully built.
   */
  public volatile ResourcesDao65 __resourcesDao65;

  public volatile ResourcesDao66 __resourcesDao66;

  public volatile ResourcesDao67 __resourcesDao67;

  public volatile ResourcesDao68 __resourcesDao68;

  public volatile ResourcesDao69 __resourcesDao69;

  public volatile ResourcesDao70 __resourcesDao70;

  public volatile ResourcesDao71 __resourcesDao71;

  public volatile ResourcesDao29 __resourcesDao29;

  public volatile ResourcesDao30 __resourcesDao30;

  public volatile ResourcesDao31 __resourcesDao31;

  public volatile ResourcesDao32 __resourcesDao32;

  public volatile ResourcesDao33 __resourcesDao33;

  public volatile ResourcesDao85 __resourcesDao85;

  public volatile ResourcesDao34 __resourcesDao34;

  public volatile ResourcesDao86 __resourcesDao86;

  public volatile ResourcesDao35 __resourcesDao35;

  public volatile ResourcesDao36 __resourcesDao36;

  public volatile ResourcesDao46 __resourcesDao46;

  public volatile ResourcesDao47 __resourcesDao47;

  public volatile ResourcesDao48 __resourcesDao48;

  public volatile ResourcesDao49 __resourcesDao49;

  public volatile ResourcesDao50 __resourcesDao50;

  public volatile ResourcesDao51 __resourcesDao51;

  public volatile ResourcesDao52 __resourcesDao52;

  public volatile ResourcesDao1 __resourcesDao1;

  public volatile ResourcesDao53 __resourcesDao53;

  public volatile ResourcesDao54 __resourcesDao54;

  public volatile ResourcesDao55 __resourcesDao55;

  public volatile ResourcesDao4 __resourcesDao4;

  public volatile ResourcesDao56 __resourcesDao56;

  public volatile ResourcesDao5 __resourcesDao5;

  public volatile ResourcesDao57 __resourcesDao57;

  public volatile ResourcesDao6 __resourcesDao6;

  public volatile ResourcesDao58 __resourcesDao58;

  public volatile ResourcesDao59 __resourcesDao59;

  public volatile ResourcesDao60 __resourcesDao60;

  public volatile ResourcesDao61 __resourcesDao61;

  public volatile ResourcesDao62 __resourcesDao62;

  public volatile ResourcesDao63 __resourcesDao63;

  /**
   * Returns the one ResourcesDao4 for this database and creates it on first use. Every later call,
   * from any thread, returns that same object.
   */
  @Override
  public ResourcesDao4 getResourcesDao4() {
    // This is the fast path. After the first creation, callers read the volatile field once and
    // return without taking the lock.
    if (__resourcesDao4 != null) {
      return __resourcesDao4;
    } else {
      // The lock is the database object itself. All getters share this one monitor, as does any
      // other code that synchronizes on this instance, so creating one DAO briefly blocks the
      // creation of another.
      synchronized(this) {
        // This second check is required. Two threads can both pass the unlocked check while the
        // field is still null. Only the first to hold the lock creates the DAO. The second finds
        // the field set and reuses that DAO instead of replacing it with a new one.
        if(__resourcesDao4 == null) {
          // The implementation is given this database, so each DAO is bound to the database that
          // created it. Two database instances never share a DAO.
          __resourcesDao4 = new ResourcesDao4_Impl(this);
        }
        // The field is read again while the lock is held. It therefore returns the value assigned
        // either by this thread or by whichever thread held the lock before it.
        return __resourcesDao4;
      }
    }
  }

  /**
   * Creates ResourcesDao53 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao53 getResourcesDao53() {
    if (__resourcesDao53 != null) {
      return __resourcesDao53;
    } else {
      synchronized(this) {
        if(__resourcesDao53 == null) {
          __resourcesDao53 = new ResourcesDao53_Impl(this);
        }
        return __resourcesDao53;
      }
    }
  }

  /**
   * Creates ResourcesDao29 once per database. After the first call, the unlocked read alone
   * returns the cached DAO.
   */
  @Override
  public ResourcesDao29 getResourcesDao29() {
    if (__resourcesDao29 != null) {
      return __resourcesDao29;
    } else {
      synchronized(this) {
        if(__resourcesDao29 == null) {
          __resourcesDao29 = new ResourcesDao29_Impl(this);
        }
        return __resourcesDao29;
      }
    }
  }

  /**
   * Creates ResourcesDao54 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao54 getResourcesDao54() {
    if (__resourcesDao54 != null) {
      return __resourcesDao54;
    } else {
      synchronized(this) {
        if(__resourcesDao54 == null) {
          __resourcesDao54 = new ResourcesDao54_Impl(this);
        }
        return __resourcesDao54;
      }
    }
  }

  /**
   * Creates ResourcesDao66 once per database. Concurrent first calls still yield a single
   * instance.
   */
  @Override
  public ResourcesDao66 getResourcesDao66() {
    if (__resourcesDao66 != null) {
      return __resourcesDao66;
    } else {
      synchronized(this) {
        if(__resourcesDao66 == null) {
          __resourcesDao66 = new ResourcesDao66_Impl(this);
        }
        return __resourcesDao66;
      }
    }
  }

  /**
   * Creates ResourcesDao55 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao55 getResourcesDao55() {
    if (__resourcesDao55 != null) {
      return __resourcesDao55;
    } else {
      synchronized(this) {
        if(__resourcesDao55 == null) {
          __resourcesDao55 = new ResourcesDao55_Impl(this);
        }
        return __resourcesDao55;
      }
    }
  }

  /**
   * Creates ResourcesDao65 once per database. After the first call, the unlocked read alone
   * returns the cached DAO.
   */
  @Override
  public ResourcesDao65 getResourcesDao65() {
    if (__resourcesDao65 != null) {
      return __resourcesDao65;
    } else {
      synchronized(this) {
        if(__resourcesDao65 == null) {
          __resourcesDao65 = new ResourcesDao65_Impl(this);
        }
        return __resourcesDao65;
      }
    }
  }

  /**
   * Creates ResourcesDao85 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao85 getResourcesDao85() {
    if (__resourcesDao85 != null) {
      return __resourcesDao85;
    } else {
      synchronized(this) {
        if(__resourcesDao85 == null) {
          __resourcesDao85 = new ResourcesDao85_Impl(this);
        }
        return __resourcesDao85;
      }
    }
  }

  /**
   * Creates ResourcesDao30 once per database. Concurrent first calls still yield a single
   * instance.
   */
  @Override
  public ResourcesDao30 getResourcesDao30() {
    if (__resourcesDao30 != null) {
      return __resourcesDao30;
    } else {
      synchronized(this) {
        if(__resourcesDao30 == null) {
          __resourcesDao30 = new ResourcesDao30_Impl(this);
        }
        return __resourcesDao30;
      }
    }
  }

  /**
   * Creates ResourcesDao86 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao86 getResourcesDao86() {
    if (__resourcesDao86 != null) {
      return __resourcesDao86;
    } else {
      synchronized(this) {
        if(__resourcesDao86 == null) {
          __resourcesDao86 = new ResourcesDao86_Impl(this);
        }
        return __resourcesDao86;
      }
    }
  }

  /**
   * Creates ResourcesDao5 once per database. After the first call, the unlocked read alone returns
   * the cached DAO.
   */
  @Override
  public ResourcesDao5 getResourcesDao5() {
    if (__resourcesDao5 != null) {
      return __resourcesDao5;
    } else {
      synchronized(this) {
        if(__resourcesDao5 == null) {
          __resourcesDao5 = new ResourcesDao5_Impl(this);
        }
        return __resourcesDao5;
      }
    }
  }

  /**
   * Creates ResourcesDao56 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao56 getResourcesDao56() {
    if (__resourcesDao56 != null) {
      return __resourcesDao56;
    } else {
      synchronized(this) {
        if(__resourcesDao56 == null) {
          __resourcesDao56 = new ResourcesDao56_Impl(this);
        }
        return __resourcesDao56;
      }
    }
  }

  /**
   * Creates ResourcesDao6 once per database. Concurrent first calls still yield a single instance.
   */
  @Override
  public ResourcesDao6 getResourcesDao6() {
    if (__resourcesDao6 != null) {
      return __resourcesDao6;
    } else {
      synchronized(this) {
        if(__resourcesDao6 == null) {
          __resourcesDao6 = new ResourcesDao6_Impl(this);
        }
        return __resourcesDao6;
      }
    }
  }

  /**
   * Creates ResourcesDao57 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao57 getResourcesDao57() {
    if (__resourcesDao57 != null) {
      return __resourcesDao57;
    } else {
      synchronized(this) {
        if(__resourcesDao57 == null) {
          __resourcesDao57 = new ResourcesDao57_Impl(this);
        }
        return __resourcesDao57;
      }
    }
  }

  // Type converters required by each DAO implementation.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on every call, so a caller may change it without affecting later calls.
    // getRequiredConverters is called on each class, not on an instance, so building the map
    // creates no DAO and leaves the cached fields untouched.
    final HashMap<Class<?>, List<Class<?>>> _daoClassMap = new HashMap<>();
    // The keys are the DAO interfaces, not the _Impl classes, so a lookup by implementation class
    // finds nothing. Each interface is put only once. If one were put twice, the later list would
    // silently replace the earlier one.
    _daoClassMap.put(ResourcesDao1.class, ResourcesDao1_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao2.class, ResourcesDao2_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao3.class, ResourcesDao3_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao4.class, ResourcesDao4_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao5.class, ResourcesDao5_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao6.class, ResourcesDao6_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao7.class, ResourcesDao7_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao8.class, ResourcesDao8_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao9.class, ResourcesDao9_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao10.class, ResourcesDao10_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao11.class, ResourcesDao11_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao12.class, ResourcesDao12_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao13.class, ResourcesDao13_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao14.class, ResourcesDao14_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao15.class, ResourcesDao15_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao16.class, ResourcesDao16_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao17.class, ResourcesDao17_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao18.class, ResourcesDao18_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao19.class, ResourcesDao19_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao20.class, ResourcesDao20_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao21.class, ResourcesDao21_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao22.class, ResourcesDao22_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao23.class, ResourcesDao23_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao24.class, ResourcesDao24_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao25.class, ResourcesDao25_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao26.class, ResourcesDao26_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao27.class, ResourcesDao27_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao28.class, ResourcesDao28_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao29.class, ResourcesDao29_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao30.class, ResourcesDao30_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao31.class, ResourcesDao31_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao32.class, ResourcesDao32_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao33.class, ResourcesDao33_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao34.class, ResourcesDao34_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao35.class, ResourcesDao35_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao36.class, ResourcesDao36_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao37.class, ResourcesDao37_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao38.class, ResourcesDao38_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao39.class, ResourcesDao39_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao40.class, ResourcesDao40_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao41.class, ResourcesDao41_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao42.class, ResourcesDao42_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao43.class, ResourcesDao43_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao44.class, ResourcesDao44_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao45.class, ResourcesDao45_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao46.class, ResourcesDao46_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao47.class, ResourcesDao47_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao48.class, ResourcesDao48_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao49.class, ResourcesDao49_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao50.class, ResourcesDao50_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao51.class, ResourcesDao51_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao52.class, ResourcesDao52_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao53.class, ResourcesDao53_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao54.class, ResourcesDao54_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao55.class, ResourcesDao55_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao56.class, ResourcesDao56_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao57.class, ResourcesDao57_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao58.class, ResourcesDao58_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao59.class, ResourcesDao59_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao60.class, ResourcesDao60_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao61.class, ResourcesDao61_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao62.class, ResourcesDao62_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao63.class, ResourcesDao63_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao64.class, ResourcesDao64_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao65.class, ResourcesDao65_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao66.class, ResourcesDao66_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao67.class, ResourcesDao67_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao68.class, ResourcesDao68_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao69.class, ResourcesDao69_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao70.class, ResourcesDao70_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao71.class, ResourcesDao71_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao72.class, ResourcesDao72_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao73.class, ResourcesDao73_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao74.class, ResourcesDao74_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao75.class, ResourcesDao75_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao76.class, ResourcesDao76_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao77.class, ResourcesDao77_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao78.class, ResourcesDao78_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao79.class, ResourcesDao79_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao80.class, ResourcesDao80_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao81.class, ResourcesDao81_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao82.class, ResourcesDao82_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao83.class, ResourcesDao83_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao84.class, ResourcesDao84_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao85.class, ResourcesDao85_Impl.getRequiredConverters());
    _daoClassMap.put(ResourcesDao86.class, ResourcesDao86_Impl.getRequiredConverters());
    // The map holds 86 entries, one for each interface from ResourcesDao1 through ResourcesDao86.
    return _daoClassMap;
  }

  /**
   * Creates ResourcesDao67 once per database. After the first call, the unlocked read alone
   * returns the cached DAO.
   */
  @Override
  public ResourcesDao67 getResourcesDao67() {
    if (__resourcesDao67 != null) {
      return __resourcesDao67;
    } else {
      synchronized(this) {
        if(__resourcesDao67 == null) {
          __resourcesDao67 = new ResourcesDao67_Impl(this);
        }
        return __resourcesDao67;
      }
    }
  }

  /**
   * Creates ResourcesDao58 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao58 getResourcesDao58() {
    if (__resourcesDao58 != null) {
      return __resourcesDao58;
    } else {
      synchronized(this) {
        if(__resourcesDao58 == null) {
          __resourcesDao58 = new ResourcesDao58_Impl(this);
        }
        return __resourcesDao58;
      }
    }
  }

  /**
   * Creates ResourcesDao31 once per database. Concurrent first calls still yield a single
   * instance.
   */
  @Override
  public ResourcesDao31 getResourcesDao31() {
    if (__resourcesDao31 != null) {
      return __resourcesDao31;
    } else {
      synchronized(this) {
        if(__resourcesDao31 == null) {
          __resourcesDao31 = new ResourcesDao31_Impl(this);
        }
        return __resourcesDao31;
      }
    }
  }

  /**
   * Creates ResourcesDao32 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao32 getResourcesDao32() {
    if (__resourcesDao32 != null) {
      return __resourcesDao32;
    } else {
      synchronized(this) {
        if(__resourcesDao32 == null) {
          __resourcesDao32 = new ResourcesDao32_Impl(this);
        }
        return __resourcesDao32;
      }
    }
  }

  /**
   * Creates ResourcesDao68 once per database. After the first call, the unlocked read alone
   * returns the cached DAO.
   */
  @Override
  public ResourcesDao68 getResourcesDao68() {
    if (__resourcesDao68 != null) {
      return __resourcesDao68;
    } else {
      synchronized(this) {
        if(__resourcesDao68 == null) {
          __resourcesDao68 = new ResourcesDao68_Impl(this);
        }
        return __resourcesDao68;
      }
    }
  }

  /**
   * Creates ResourcesDao69 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao69 getResourcesDao69() {
    if (__resourcesDao69 != null) {
      return __resourcesDao69;
    } else {
      synchronized(this) {
        if(__resourcesDao69 == null) {
          __resourcesDao69 = new ResourcesDao69_Impl(this);
        }
        return __resourcesDao69;
      }
    }
  }

  /**
   * Creates ResourcesDao33 once per database. Concurrent first calls still yield a single
   * instance.
   */
  @Override
  public ResourcesDao33 getResourcesDao33() {
    if (__resourcesDao33 != null) {
      return __resourcesDao33;
    } else {
      synchronized(this) {
        if(__resourcesDao33 == null) {
          __resourcesDao33 = new ResourcesDao33_Impl(this);
        }
        return __resourcesDao33;
      }
    }
  }

  /**
   * Creates ResourcesDao70 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao70 getResourcesDao70() {
    if (__resourcesDao70 != null) {
      return __resourcesDao70;
    } else {
      synchronized(this) {
        if(__resourcesDao70 == null) {
          __resourcesDao70 = new ResourcesDao70_Impl(this);
        }
        return __resourcesDao70;
      }
    }
  }

  /**
   * Creates ResourcesDao34 once per database. After the first call, the unlocked read alone
   * returns the cached DAO.
   */
  @Override
  public ResourcesDao34 getResourcesDao34() {
    if (__resourcesDao34 != null) {
      return __resourcesDao34;
    } else {
      synchronized(this) {
        if(__resourcesDao34 == null) {
          __resourcesDao34 = new ResourcesDao34_Impl(this);
        }
        return __resourcesDao34;
      }
    }
  }

  /**
   * Creates ResourcesDao71 once per database, using the same double-checked locking on this
   * instance.
   */
  @Override
  public ResourcesDao71 getResourcesDao71() {
    if (__resourcesDao71 != null) {
      return __resourcesDao71;
    } else {
      synchronized(this) {
        if(__resourcesDao71 == null) {
          __resourcesDao71 = new ResourcesDao71_Impl(this);
        }
        return __resourcesDao71;
      }
    }
  }

  /**
   * Creates ResourcesDao35 once per database. Concurrent first calls still yield a single
   * instance.
   */
  @Override
  public ResourcesDao35 getResourcesDao35() {
    if (__resourcesDao35 != null) {
      return __resourcesDao35;
    } else {
      synchronized(this) {
        if(__resourcesDao35 == null) {
          __resourcesDao35 = new ResourcesDao35_Impl(this);
        }
        return __resourcesDao35;
      }
    }
  }

  /**
   * Creates ResourcesDao36 once per database, with the same two null checks as getResourcesDao4.
   */
  @Override
  public ResourcesDao36 getResourcesDao36() {
    if (__resourcesDao36 != null) {
      return __resourcesDao36;
    } else {
      synchronized(this) {
        if(__resourcesDao36 == null) {
          __resourcesDao36 = new ResourcesDao36_Impl(this);
        }
        return __resourcesDao36;
      }
    }
  }
}
