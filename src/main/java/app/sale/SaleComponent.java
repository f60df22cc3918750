/*
 * Builds the dependency graph for the sale dialog: builder() returns a SaleComponentBuilder, whose
 * build null-checks six runtime values and hands them to SaleComponentImpl. The impl wraps each
 * value in an InstanceFactory, composes those providers into the SaleDialogViewModel provider,
 * and, when injectMembers receives a SaleDialog, gives it a ViewModelFactory keyed by
 * SaleDialogViewModel.class. Every value is fixed at build time, so different inputs need a new
 * component.
 */
package app.sale;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import org.melvorix.dravenor.domain.model.HistoryItemModel;
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog_MembersInjector;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel_Factory;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import resources.ResourceManager;

public final class SaleComponent {
    private SaleComponent() {
    }

    /**
     * Each call returns a new builder; the builder holds no state, so all inputs arrive together
     * in build.
     */
    public static SaleComponentApi.Builder builder() {
        return new SaleComponentBuilder();
    }

    public static final class SaleComponentBuilder implements SaleComponentApi.Builder {
        private SaleComponentBuilder() {
        }

        @Override
        public SaleComponentApi build(ResourceManager resourceManager,
                                      HistoryItemModel historyItem,
                                      boolean isFilterMultiChoice, HistoryItemToSaleTransformer transformer,
                                      double clientRest,
                                      ConnectionObserver connectionObserver) {
            // Each argument passes through Preconditions.checkNotNull, in parameter order, before anything is
            // constructed.
            Preconditions.checkNotNull(resourceManager);
            Preconditions.checkNotNull(historyItem);
            // The boolean is autoboxed before the check, so this line and the clientRest one can
            // never throw; only the four reference arguments can fail here.
            Preconditions.checkNotNull(isFilterMultiChoice);
            Preconditions.checkNotNull(transformer);
            Preconditions.checkNotNull(clientRest);
            Preconditions.checkNotNull(connectionObserver);
            // isFilterMultiChoice and clientRest are autoboxed to Boolean and Double here, since the constructor
            // takes the wrapper types.
            return new SaleComponentImpl(resourceManager, historyItem, isFilterMultiChoice, transformer, clientRest, connectionObserver);
        }
    }

    public static final class SaleComponentImpl
            implements SaleComponentApi {
        public final SaleComponentImpl self;
        /**
         * One provider per build argument, all set in initialize; each InstanceFactory returns the
         * very object passed to build, so everything built from them shares those objects.
         */
        public dagger.internal.Provider<ResourceManager> resourceManagerProvider;
        public dagger.internal.Provider<HistoryItemModel> historyItemProvider;
        public dagger.internal.Provider<Boolean> isFilterMultiChoiceProvider;
        public dagger.internal.Provider<HistoryItemToSaleTransformer> transformerProvider;
        public dagger.internal.Provider<Double> clientRestProvider;
        public dagger.internal.Provider<ConnectionObserver> connectionObserverProvider;
        /**
         * Composed from the six providers above; it is the only entry in viewModelMap.
         */
        public dagger.internal.Provider<SaleDialogViewModel> viewModelProvider;

        public SaleComponentImpl(ResourceManager resourceManager,
                                 HistoryItemModel historyItem,
                                 Boolean isFilterMultiChoice, HistoryItemToSaleTransformer transformer,
                                 Double clientRest,
                                 ConnectionObserver connectionObserver) {
            self = this;
            // initialize runs inside the constructor, so every provider field is set before
            // injectMembers can be called.
            initialize(resourceManager, historyItem, isFilterMultiChoice, transformer, clientRest, connectionObserver);
        }

        public final void initialize(
                ResourceManager resourceManager,
                HistoryItemModel historyItem,
                Boolean isFilterMultiChoice, HistoryItemToSaleTransformer transformer,
                Double clientRest,
                ConnectionObserver connectionObserver) {
            // The six InstanceFactory fields must be assigned before viewModelProvider, because
            // SaleDialogViewModel_Factory.create receives the current field values, which would
            // otherwise still be null.
            this.resourceManagerProvider = InstanceFactory.create(resourceManager);
            this.historyItemProvider = InstanceFactory.create(historyItem);
            this.isFilterMultiChoiceProvider = InstanceFactory.create(isFilterMultiChoice);
            this.transformerProvider = InstanceFactory.create(transformer);
            this.clientRestProvider = InstanceFactory.create(clientRest);
            this.connectionObserverProvider = InstanceFactory.create(connectionObserver);
            // Argument order must match SaleDialogViewModel_Factory.create: resourceManager, historyItem, isFilterMultiChoice,
            // transformer, clientRest, connectionObserver.
            this.viewModelProvider =
                    SaleDialogViewModel_Factory.create(
                            resourceManagerProvider,
                            historyItemProvider,
                            isFilterMultiChoiceProvider,
                            transformerProvider,
                            clientRestProvider,
                            connectionObserverProvider);
        }

        /**
         * Delegates to injectSaleDialog and discards the instance it returns.
         */
        @Override
        public void injectMembers(SaleDialog instance) {
            injectSaleDialog(instance);
        }

        /**
         * Hands a fresh ViewModelFactory to SaleDialog_MembersInjector.injectViewModelFactory for
         * this dialog, then returns the same instance so calls can chain.
         */
        public final SaleDialog injectSaleDialog(SaleDialog instance) {
            SaleDialog_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactory());
            return instance;
        }

        public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelMap() {
            // The raw Provider cast lets the SaleDialogViewModel provider sit in a map whose
            // values are typed Provider<ViewModel>, which generic invariance would otherwise
            // reject. singletonMap yields an immutable map with exactly one key.
            return Collections.singletonMap(SaleDialogViewModel.class, (Provider) viewModelProvider);
        }

        /**
         * Each call wraps a new single-entry map, but every such factory shares the one
         * viewModelProvider created in initialize.
         */
        public final ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }
    }
}
