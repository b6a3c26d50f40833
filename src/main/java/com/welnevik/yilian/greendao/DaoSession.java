/*
 * Builds one DAO per entity for a single session over a shared database. The constructor works
 * through the configs in four steps. It copies each DaoConfig out of the map that DaoMaster
 * produced and gives the copy its own entity cache of the requested scope type. It then builds the
 * DAO on that copy with a reference to this session. Finally it registers the DAO under its entity
 * class, so the inherited generic session methods can find it from an entity's class. clear
 * empties those caches, and the getters return the DAO instances built once in the constructor.
 */
package com.welnevik.yilian.greendao;

import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2SettingModel;
import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2_24ReportDetailModel;
import com.welnevik.yilian.deviceManager.model.RongImageModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportDetailsModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of all entities for one session.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs registered in DaoMaster. Each one holds the identity-scope
     * cache that its DAO reads and that clear empties, so it must live as long as the session.
     */
    private final DaoConfig bloodoXygenModelDaoConfig;
    private final DaoConfig bloodPressureModelDaoConfig;
    private final DaoConfig breateFraquencyModelDaoConfig;
    private final DaoConfig deviceModelDaoConfig;
    private final DaoConfig discoverChannelModeDaoConfig;
    private final DaoConfig drinkingWaterModelDaoConfig;
    private final DaoConfig g36ECGModelDaoConfig;
    private final DaoConfig g36SettingModelDaoConfig;
    private final DaoConfig heartModelDaoConfig;
    private final DaoConfig k2AllEcgDataDaoConfig;
    private final DaoConfig k2SettingModelDaoConfig;
    private final DaoConfig k2_24AllEcgDataDaoConfig;
    private final DaoConfig k2_24ReportDetailModelDaoConfig;
    private final DaoConfig rongImageModelDaoConfig;
    private final DaoConfig sleepDetailsModelDaoConfig;
    private final DaoConfig sleepModelDaoConfig;
    private final DaoConfig sportDetailsModelDaoConfig;
    private final DaoConfig sportModelDaoConfig;
    private final DaoConfig surfacetEmperatureModelDaoConfig;
    private final DaoConfig vitalCapacityModelDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and returned by the getters. All of them
     * share this session's database.
     */
    private final BloodoXygenModelDao bloodoXygenModelDao;
    private final BloodPressureModelDao bloodPressureModelDao;
    private final BreateFraquencyModelDao breateFraquencyModelDao;
    private final DeviceModelDao deviceModelDao;
    private final DiscoverChannelModeDao discoverChannelModeDao;
    private final DrinkingWaterModelDao drinkingWaterModelDao;
    private final G36ECGModelDao g36ECGModelDao;
    private final G36SettingModelDao g36SettingModelDao;
    private final HeartModelDao heartModelDao;
    private final K2AllEcgDataDao k2AllEcgDataDao;
    private final K2SettingModelDao k2SettingModelDao;
    private final K2_24AllEcgDataDao k2_24AllEcgDataDao;
    private final K2_24ReportDetailModelDao k2_24ReportDetailModelDao;
    private final RongImageModelDao rongImageModelDao;
    private final SleepDetailsModelDao sleepDetailsModelDao;
    private final SleepModelDao sleepModelDao;
    private final SportDetailsModelDao sportDetailsModelDao;
    private final SportModelDao sportModelDao;
    private final SurfacetEmperatureModelDao surfacetEmperatureModelDao;
    private final VitalCapacityModelDao vitalCapacityModelDao;

    /**
     * DaoMaster.newSession calls this with the master's database and config map. The type decides
     * whether this session caches entities at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database that the inherited insert, load, query and transaction
        // methods run on.
        super(db);

        // The map belongs to DaoMaster and feeds every session, so each config is cloned before
        // its scope is set. Without the clone, sessions would share one cache and overwrite each
        // other's scope. A DAO class not registered in DaoMaster yields null here, and the clone
        // call throws NullPointerException.
        bloodoXygenModelDaoConfig = daoConfigMap.get(BloodoXygenModelDao.class).clone();
        // With IdentityScopeType.Session this attaches a fresh cache of loaded entities keyed by
        // primary key; with None, no cache is set up.
        bloodoXygenModelDaoConfig.initIdentityScope(type);

        bloodPressureModelDaoConfig = daoConfigMap.get(BloodPressureModelDao.class).clone();
        bloodPressureModelDaoConfig.initIdentityScope(type);

        breateFraquencyModelDaoConfig = daoConfigMap.get(BreateFraquencyModelDao.class).clone();
        breateFraquencyModelDaoConfig.initIdentityScope(type);

        deviceModelDaoConfig = daoConfigMap.get(DeviceModelDao.class).clone();
        deviceModelDaoConfig.initIdentityScope(type);

        discoverChannelModeDaoConfig = daoConfigMap.get(DiscoverChannelModeDao.class).clone();
        discoverChannelModeDaoConfig.initIdentityScope(type);

        drinkingWaterModelDaoConfig = daoConfigMap.get(DrinkingWaterModelDao.class).clone();
        drinkingWaterModelDaoConfig.initIdentityScope(type);

        g36ECGModelDaoConfig = daoConfigMap.get(G36ECGModelDao.class).clone();
        g36ECGModelDaoConfig.initIdentityScope(type);

        g36SettingModelDaoConfig = daoConfigMap.get(G36SettingModelDao.class).clone();
        g36SettingModelDaoConfig.initIdentityScope(type);

        heartModelDaoConfig = daoConfigMap.get(HeartModelDao.class).clone();
        heartModelDaoConfig.initIdentityScope(type);

        k2AllEcgDataDaoConfig = daoConfigMap.get(K2AllEcgDataDao.class).clone();
        k2AllEcgDataDaoConfig.initIdentityScope(type);

        k2SettingModelDaoConfig = daoConfigMap.get(K2SettingModelDao.class).clone();
        k2SettingModelDaoConfig.initIdentityScope(type);

        k2_24AllEcgDataDaoConfig = daoConfigMap.get(K2_24AllEcgDataDao.class).clone();
        k2_24AllEcgDataDaoConfig.initIdentityScope(type);

        k2_24ReportDetailModelDaoConfig = daoConfigMap.get(K2_24ReportDetailModelDao.class).clone();
        k2_24ReportDetailModelDaoConfig.initIdentityScope(type);

        rongImageModelDaoConfig = daoConfigMap.get(RongImageModelDao.class).clone();
        rongImageModelDaoConfig.initIdentityScope(type);

        sleepDetailsModelDaoConfig = daoConfigMap.get(SleepDetailsModelDao.class).clone();
        sleepDetailsModelDaoConfig.initIdentityScope(type);

        sleepModelDaoConfig = daoConfigMap.get(SleepModelDao.class).clone();
        sleepModelDaoConfig.initIdentityScope(type);

        sportDetailsModelDaoConfig = daoConfigMap.get(SportDetailsModelDao.class).clone();
        sportDetailsModelDaoConfig.initIdentityScope(type);

        sportModelDaoConfig = daoConfigMap.get(SportModelDao.class).clone();
        sportModelDaoConfig.initIdentityScope(type);

        surfacetEmperatureModelDaoConfig = daoConfigMap.get(SurfacetEmperatureModelDao.class).clone();
        surfacetEmperatureModelDaoConfig.initIdentityScope(type);

        vitalCapacityModelDaoConfig = daoConfigMap.get(VitalCapacityModelDao.class).clone();
        vitalCapacityModelDaoConfig.initIdentityScope(type);

        // Every config is scoped before any DAO is built, because a DAO takes its identity scope
        // from its config when it is constructed; building the DAO first would leave it without
        // the cache. Passing this gives each DAO a reference to the session that owns it.
        bloodoXygenModelDao = new BloodoXygenModelDao(bloodoXygenModelDaoConfig, this);
        bloodPressureModelDao = new BloodPressureModelDao(bloodPressureModelDaoConfig, this);
        breateFraquencyModelDao = new BreateFraquencyModelDao(breateFraquencyModelDaoConfig, this);
        deviceModelDao = new DeviceModelDao(deviceModelDaoConfig, this);
        discoverChannelModeDao = new DiscoverChannelModeDao(discoverChannelModeDaoConfig, this);
        drinkingWaterModelDao = new DrinkingWaterModelDao(drinkingWaterModelDaoConfig, this);
        g36ECGModelDao = new G36ECGModelDao(g36ECGModelDaoConfig, this);
        g36SettingModelDao = new G36SettingModelDao(g36SettingModelDaoConfig, this);
        heartModelDao = new HeartModelDao(heartModelDaoConfig, this);
        k2AllEcgDataDao = new K2AllEcgDataDao(k2AllEcgDataDaoConfig, this);
        k2SettingModelDao = new K2SettingModelDao(k2SettingModelDaoConfig, this);
        k2_24AllEcgDataDao = new K2_24AllEcgDataDao(k2_24AllEcgDataDaoConfig, this);
        k2_24ReportDetailModelDao = new K2_24ReportDetailModelDao(k2_24ReportDetailModelDaoConfig, this);
        rongImageModelDao = new RongImageModelDao(rongImageModelDaoConfig, this);
        sleepDetailsModelDao = new SleepDetailsModelDao(sleepDetailsModelDaoConfig, this);
        sleepModelDao = new SleepModelDao(sleepModelDaoConfig, this);
        sportDetailsModelDao = new SportDetailsModelDao(sportDetailsModelDaoConfig, this);
        sportModelDao = new SportModelDao(sportModelDaoConfig, this);
        surfacetEmperatureModelDao = new SurfacetEmperatureModelDao(surfacetEmperatureModelDaoConfig, this);
        vitalCapacityModelDao = new VitalCapacityModelDao(vitalCapacityModelDaoConfig, this);

        // Maps each entity class to its DAO, which is how inherited calls such as insert(entity)
        // or load(Class, key) choose a DAO. For example, inserting a SleepModel object looks up
        // SleepModel.class here and reaches sleepModelDao. An entity class missing from these
        // registrations makes those generic calls fail.
        registerDao(BloodoXygenModel.class, bloodoXygenModelDao);
        registerDao(BloodPressureModel.class, bloodPressureModelDao);
        registerDao(BreateFraquencyModel.class, breateFraquencyModelDao);
        registerDao(DeviceModel.class, deviceModelDao);
        registerDao(DiscoverChannelMode.class, discoverChannelModeDao);
        registerDao(DrinkingWaterModel.class, drinkingWaterModelDao);
        registerDao(G36ECGModel.class, g36ECGModelDao);
        registerDao(G36SettingModel.class, g36SettingModelDao);
        registerDao(HeartModel.class, heartModelDao);
        registerDao(K2AllEcgData.class, k2AllEcgDataDao);
        registerDao(K2SettingModel.class, k2SettingModelDao);
        registerDao(K2_24AllEcgData.class, k2_24AllEcgDataDao);
        registerDao(K2_24ReportDetailModel.class, k2_24ReportDetailModelDao);
        registerDao(RongImageModel.class, rongImageModelDao);
        registerDao(SleepDetailsModel.class, sleepDetailsModelDao);
        registerDao(SleepModel.class, sleepModelDao);
        registerDao(SportDetailsModel.class, sportDetailsModelDao);
        registerDao(SportModel.class, sportModelDao);
        registerDao(SurfacetEmperatureModel.class, surfacetEmperatureModelDao);
        registerDao(VitalCapacityModel.class, vitalCapacityModelDao);
    }
    
    /**
     * Empties the entity cache of every DAO in this session, so later loads read rows from the
     * database again instead of returning cached instances. Objects that callers already hold are
     * not changed, and the DAOs and configs remain usable afterwards.
     */
    public void clear() {
        bloodoXygenModelDaoConfig.clearIdentityScope();
        bloodPressureModelDaoConfig.clearIdentityScope();
        breateFraquencyModelDaoConfig.clearIdentityScope();
        deviceModelDaoConfig.clearIdentityScope();
        discoverChannelModeDaoConfig.clearIdentityScope();
        drinkingWaterModelDaoConfig.clearIdentityScope();
        g36ECGModelDaoConfig.clearIdentityScope();
        g36SettingModelDaoConfig.clearIdentityScope();
        heartModelDaoConfig.clearIdentityScope();
        k2AllEcgDataDaoConfig.clearIdentityScope();
        k2SettingModelDaoConfig.clearIdentityScope();
        k2_24AllEcgDataDaoConfig.clearIdentityScope();
        k2_24ReportDetailModelDaoConfig.clearIdentityScope();
        rongImageModelDaoConfig.clearIdentityScope();
        sleepDetailsModelDaoConfig.clearIdentityScope();
        sleepModelDaoConfig.clearIdentityScope();
        sportDetailsModelDaoConfig.clearIdentityScope();
        sportModelDaoConfig.clearIdentityScope();
        surfacetEmperatureModelDaoConfig.clearIdentityScope();
        vitalCapacityModelDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call for the life of the session. Entities loaded through
     * it therefore share the session's identity scope with those loaded through the inherited
     * generic methods.
     */
    public BloodoXygenModelDao getBloodoXygenModelDao() {
        return bloodoXygenModelDao;
    }

    public BloodPressureModelDao getBloodPressureModelDao() {
        return bloodPressureModelDao;
    }

    public BreateFraquencyModelDao getBreateFraquencyModelDao() {
        return breateFraquencyModelDao;
    }

    public DeviceModelDao getDeviceModelDao() {
        return deviceModelDao;
    }

    public DiscoverChannelModeDao getDiscoverChannelModeDao() {
        return discoverChannelModeDao;
    }

    public DrinkingWaterModelDao getDrinkingWaterModelDao() {
        return drinkingWaterModelDao;
    }

    public G36ECGModelDao getG36ECGModelDao() {
        return g36ECGModelDao;
    }

    public G36SettingModelDao getG36SettingModelDao() {
        return g36SettingModelDao;
    }

    public HeartModelDao getHeartModelDao() {
        return heartModelDao;
    }

    public K2AllEcgDataDao getK2AllEcgDataDao() {
        return k2AllEcgDataDao;
    }

    public K2SettingModelDao getK2SettingModelDao() {
        return k2SettingModelDao;
    }

    /**
     * Two sessions from the same DaoMaster return different DAO objects here, with separate caches
     * over the same tables.
     */
    public K2_24AllEcgDataDao getK2_24AllEcgDataDao() {
        return k2_24AllEcgDataDao;
    }

    public K2_24ReportDetailModelDao getK2_24ReportDetailModelDao() {
        return k2_24ReportDetailModelDao;
    }

    public RongImageModelDao getRongImageModelDao() {
        return rongImageModelDao;
    }

    public SleepDetailsModelDao getSleepDetailsModelDao() {
        return sleepDetailsModelDao;
    }

    public SleepModelDao getSleepModelDao() {
        return sleepModelDao;
    }

    public SportDetailsModelDao getSportDetailsModelDao() {
        return sportDetailsModelDao;
    }

    public SportModelDao getSportModelDao() {
        return sportModelDao;
    }

    public SurfacetEmperatureModelDao getSurfacetEmperatureModelDao() {
        return surfacetEmperatureModelDao;
    }

    /**
     * A DAO added to the schema needs each step this class repeats per entity: a config field, a
     * DAO field, the clone and scope lines, construction, registration, a clearIdentityScope call
     * and a getter like this one.
     */
    public VitalCapacityModelDao getVitalCapacityModelDao() {
        return vitalCapacityModelDao;
    }

}
