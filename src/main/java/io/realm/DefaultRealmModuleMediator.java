/*
 * Realm module mediator for the app. Realm asks it for the set of model classes and, for one class
 * at a time, to create or validate its table, give its table name, build a proxy object, or copy
 * an object in. Each of the five dispatch methods compares the given class against the same
 * fifteen model classes in the same order. It then forwards to the matching generated proxy's
 * static method, and any other class throws the exception from getMissingProxyClassException. A
 * new model needs an entry in MODEL_CLASSES and a branch in every dispatch method; otherwise the
 * step that lacks the branch throws for it.
 */
package io.realm;

import com.quaridor.model.AVRealmModel;
import com.quaridor.model.CustomerDetailRealm;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.model.FDClass;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.KnowledgeCountRealmModel;
import com.quaridor.model.MixPlanRealmModel;
import com.quaridor.model.MsgRealmModel;
import com.quaridor.model.NewsRealmModel;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.model.RDClass;
import com.quaridor.model.RealmImageViewModel;
import com.quaridor.model.SliderImages;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's Realm module: joins each model class to the static methods of its generated proxy.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is the fixed schema of this module, and its fifteen entries are exactly the classes the
     * dispatch chains below cover.
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        // A HashSet keeps no order, so nothing may rely on the order of classes in this set; the
        // if-chains below do not follow it.
        Set<Class<? extends RealmObject>> modelClasses = new HashSet<Class<? extends RealmObject>>();
        modelClasses.add(AVRealmModel.class);
        modelClasses.add(CustomerDetailRealm.class);
        modelClasses.add(DigitalCardDB.class);
        modelClasses.add(FDClass.class);
        modelClasses.add(ImageViewRealmModel.class);
        modelClasses.add(KnowledgeCountRealmModel.class);
        modelClasses.add(MixPlanRealmModel.class);
        modelClasses.add(MsgRealmModel.class);
        modelClasses.add(NewsRealmModel.class);
        modelClasses.add(PersonalisedEventRealmModel.class);
        modelClasses.add(PersonalizeRealmModel.class);
        modelClasses.add(ProfileData.class);
        modelClasses.add(RDClass.class);
        modelClasses.add(RealmImageViewModel.class);
        modelClasses.add(SliderImages.class);
        // The set is wrapped read-only, so a caller of getModelClasses cannot change the schema;
        // an add or remove through it throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Every call returns the same shared set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The caller's transaction goes to the proxy's initTable, and the Table it gives back is
     * returned as is; the mediator keeps no tables of its own.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Matching uses equals on Class, so only the exact model class hits a branch; a subclass
        // of a model matches none and ends in the exception.
        if (clazz.equals(AVRealmModel.class)) {
            // Every branch pairs a model with the proxy whose name is the model name plus
            // "RealmProxy", so CustomerDetailRealm pairs with CustomerDetailRealmRealmProxy.
            return AVRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerDetailRealm.class)) {
            return CustomerDetailRealmRealmProxy.initTable(transaction);
        } else if (clazz.equals(DigitalCardDB.class)) {
            return DigitalCardDBRealmProxy.initTable(transaction);
        } else if (clazz.equals(FDClass.class)) {
            return FDClassRealmProxy.initTable(transaction);
        } else if (clazz.equals(ImageViewRealmModel.class)) {
            return ImageViewRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(KnowledgeCountRealmModel.class)) {
            return KnowledgeCountRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MixPlanRealmModel.class)) {
            return MixPlanRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MsgRealmModel.class)) {
            return MsgRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(NewsRealmModel.class)) {
            return NewsRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PersonalisedEventRealmModel.class)) {
            // PersonalisedEventRealmModel and PersonalizeRealmModel are two distinct models with
            // their own proxies, as are ImageViewRealmModel and RealmImageViewModel, so their
            // branches must stay separate.
            return PersonalisedEventRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PersonalizeRealmModel.class)) {
            return PersonalizeRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProfileData.class)) {
            return ProfileDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(RDClass.class)) {
            return RDClassRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmImageViewModel.class)) {
            return RealmImageViewModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SliderImages.class)) {
            return SliderImagesRealmProxy.initTable(transaction);
        } else {
            // Any class outside the fifteen models ends here. The base RealmProxyMediator builds
            // the exception and this line throws it, so no null Table is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This method returns the proxy's ColumnInfo for the class, which is the type newInstance
     * takes to build a proxy of that class.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // The chain uses the same order and exact-class matching as createTable, so any class that
        // createTable accepts is accepted here too.
        if (clazz.equals(AVRealmModel.class)) {
            return AVRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerDetailRealm.class)) {
            return CustomerDetailRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DigitalCardDB.class)) {
            return DigitalCardDBRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FDClass.class)) {
            return FDClassRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ImageViewRealmModel.class)) {
            return ImageViewRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(KnowledgeCountRealmModel.class)) {
            return KnowledgeCountRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MixPlanRealmModel.class)) {
            return MixPlanRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MsgRealmModel.class)) {
            return MsgRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(NewsRealmModel.class)) {
            return NewsRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PersonalisedEventRealmModel.class)) {
            return PersonalisedEventRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PersonalizeRealmModel.class)) {
            return PersonalizeRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProfileData.class)) {
            return ProfileDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RDClass.class)) {
            return RDClassRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmImageViewModel.class)) {
            return RealmImageViewModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SliderImages.class)) {
            return SliderImagesRealmProxy.validateTable(transaction);
        } else {
            // Unknown classes throw here as in createTable, rather than returning a null
            // ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The name comes from the proxy's static getTableName; nothing here derives it from the
     * model's class name.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        if (clazz.equals(AVRealmModel.class)) {
            return AVRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(CustomerDetailRealm.class)) {
            return CustomerDetailRealmRealmProxy.getTableName();
        } else if (clazz.equals(DigitalCardDB.class)) {
            return DigitalCardDBRealmProxy.getTableName();
        } else if (clazz.equals(FDClass.class)) {
            return FDClassRealmProxy.getTableName();
        } else if (clazz.equals(ImageViewRealmModel.class)) {
            return ImageViewRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeCountRealmModel.class)) {
            return KnowledgeCountRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(MixPlanRealmModel.class)) {
            return MixPlanRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(MsgRealmModel.class)) {
            return MsgRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(NewsRealmModel.class)) {
            return NewsRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(PersonalisedEventRealmModel.class)) {
            return PersonalisedEventRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(PersonalizeRealmModel.class)) {
            return PersonalizeRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(ProfileData.class)) {
            return ProfileDataRealmProxy.getTableName();
        } else if (clazz.equals(RDClass.class)) {
            return RDClassRealmProxy.getTableName();
        } else if (clazz.equals(RealmImageViewModel.class)) {
            return RealmImageViewModelRealmProxy.getTableName();
        } else if (clazz.equals(SliderImages.class)) {
            return SliderImagesRealmProxy.getTableName();
        } else {
            // A class with no proxy branch throws here instead of returning a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new proxy of the requested model from the given column info, which goes to the
     * proxy's constructor as given; the mediator neither checks it nor keeps it.
     */
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        if (clazz.equals(AVRealmModel.class)) {
            // clazz.cast checks at run time that the new proxy is an E, which holds because each
            // proxy extends its model class.
            return clazz.cast(new AVRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(CustomerDetailRealm.class)) {
            return clazz.cast(new CustomerDetailRealmRealmProxy(columnInfo));
        } else if (clazz.equals(DigitalCardDB.class)) {
            return clazz.cast(new DigitalCardDBRealmProxy(columnInfo));
        } else if (clazz.equals(FDClass.class)) {
            return clazz.cast(new FDClassRealmProxy(columnInfo));
        } else if (clazz.equals(ImageViewRealmModel.class)) {
            return clazz.cast(new ImageViewRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(KnowledgeCountRealmModel.class)) {
            return clazz.cast(new KnowledgeCountRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(MixPlanRealmModel.class)) {
            return clazz.cast(new MixPlanRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(MsgRealmModel.class)) {
            return clazz.cast(new MsgRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(NewsRealmModel.class)) {
            return clazz.cast(new NewsRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(PersonalisedEventRealmModel.class)) {
            return clazz.cast(new PersonalisedEventRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(PersonalizeRealmModel.class)) {
            return clazz.cast(new PersonalizeRealmModelRealmProxy(columnInfo));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(new ProfileDataRealmProxy(columnInfo));
        } else if (clazz.equals(RDClass.class)) {
            return clazz.cast(new RDClassRealmProxy(columnInfo));
        } else if (clazz.equals(RealmImageViewModel.class)) {
            return clazz.cast(new RealmImageViewModelRealmProxy(columnInfo));
        } else if (clazz.equals(SliderImages.class)) {
            return clazz.cast(new SliderImagesRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Forwards realm, the update flag and the cache unchanged to the proxy's static copyOrUpdate,
     * then returns its result cast to E.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object is an instance of the proxy, whose superclass is the model class.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed FDClass is an FDClassRealmProxy, so clazz resolves to FDClass.class
        // and this chain reaches the FDClass branch, just as an unmanaged FDClass does directly.
        // The cast of obj to its model type cannot fail there, since obj is that model or its
        // proxy.
        if (clazz.equals(AVRealmModel.class)) {
            return clazz.cast(AVRealmModelRealmProxy.copyOrUpdate(realm, (AVRealmModel) obj, update, cache));
        } else if (clazz.equals(CustomerDetailRealm.class)) {
            return clazz.cast(CustomerDetailRealmRealmProxy.copyOrUpdate(realm, (CustomerDetailRealm) obj, update, cache));
        } else if (clazz.equals(DigitalCardDB.class)) {
            return clazz.cast(DigitalCardDBRealmProxy.copyOrUpdate(realm, (DigitalCardDB) obj, update, cache));
        } else if (clazz.equals(FDClass.class)) {
            return clazz.cast(FDClassRealmProxy.copyOrUpdate(realm, (FDClass) obj, update, cache));
        } else if (clazz.equals(ImageViewRealmModel.class)) {
            return clazz.cast(ImageViewRealmModelRealmProxy.copyOrUpdate(realm, (ImageViewRealmModel) obj, update, cache));
        } else if (clazz.equals(KnowledgeCountRealmModel.class)) {
            return clazz.cast(KnowledgeCountRealmModelRealmProxy.copyOrUpdate(realm, (KnowledgeCountRealmModel) obj, update, cache));
        } else if (clazz.equals(MixPlanRealmModel.class)) {
            return clazz.cast(MixPlanRealmModelRealmProxy.copyOrUpdate(realm, (MixPlanRealmModel) obj, update, cache));
        } else if (clazz.equals(MsgRealmModel.class)) {
            return clazz.cast(MsgRealmModelRealmProxy.copyOrUpdate(realm, (MsgRealmModel) obj, update, cache));
        } else if (clazz.equals(NewsRealmModel.class)) {
            return clazz.cast(NewsRealmModelRealmProxy.copyOrUpdate(realm, (NewsRealmModel) obj, update, cache));
        } else if (clazz.equals(PersonalisedEventRealmModel.class)) {
            return clazz.cast(PersonalisedEventRealmModelRealmProxy.copyOrUpdate(realm, (PersonalisedEventRealmModel) obj, update, cache));
        } else if (clazz.equals(PersonalizeRealmModel.class)) {
            return clazz.cast(PersonalizeRealmModelRealmProxy.copyOrUpdate(realm, (PersonalizeRealmModel) obj, update, cache));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(ProfileDataRealmProxy.copyOrUpdate(realm, (ProfileData) obj, update, cache));
        } else if (clazz.equals(RDClass.class)) {
            return clazz.cast(RDClassRealmProxy.copyOrUpdate(realm, (RDClass) obj, update, cache));
        } else if (clazz.equals(RealmImageViewModel.class)) {
            return clazz.cast(RealmImageViewModelRealmProxy.copyOrUpdate(realm, (RealmImageViewModel) obj, update, cache));
        } else if (clazz.equals(SliderImages.class)) {
            return clazz.cast(SliderImagesRealmProxy.copyOrUpdate(realm, (SliderImages) obj, update, cache));
        } else {
            // An object ends here when its class, after one proxy level is unwrapped, is none of
            // the fifteen models; an unmanaged subclass of a model is one such case.
            throw getMissingProxyClassException(clazz);
        }
    }
}
