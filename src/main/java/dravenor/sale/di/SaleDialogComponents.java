/*
 * Builds the dependency graph for the sale dialog: builder() hands out a factory whose create()
 * checks six runtime values, and the resulting component wraps each one in a fixed-value provider
 * and feeds them to the SaleDialogViewModel factory. When a SaleDialog is injected, the component
 * puts that view-model provider into a one-entry map keyed by SaleDialogViewModel.class, wraps the
 * map in a ViewModelFactory and stores it on the dialog. The providers live in fields from
 * construction on, so one component serves every injection with the same inputs.
 */
package dravenor.sale.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import org.melvorix.dravenor.domain.model.HistoryItemModel;
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel_Factory;
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog_MembersInjector;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import resources.ResourceManager;

public final class SaleDialogComponents {
    /**
     * Private so the nested factory can only be reached through builder().
     */
    private SaleDialogComponents() {
    }

    /**
     * Each call returns a new, stateless factory, so nothing is shared between components built
     * from different factories.
     */
    public static SaleDialogComponent.Factory builder() {
        return new SaleDialogComponentFactory();
    }

    public static final class SaleDialogComponentFactory
            implements SaleDialogComponent.Factory {

        private SaleDialogComponentFactory() {
        }

        @Override
        public SaleDialogComponent create(
                ResourceManager resourceManager,
                HistoryItemModel historyItemModel,
                boolean isFilterMultiChoice,
                HistoryItemToSaleTransformer historyItemToSaleTransformer,
                double clientRest,
                ConnectionObserver connectionObserver
        ) {
            // The checks run before any provider exists, so a null argument fails here instead of
            // later, when the view model is first requested.
            Preconditions.checkNotNull(resourceManager);
            Preconditions.checkNotNull(historyItemModel);
            Preconditions.checkNotNull(isFilterMultiChoice);
            Preconditions.checkNotNull(historyItemToSaleTransformer);
            Preconditions.checkNotNull(clientRest);
            Preconditions.checkNotNull(connectionObserver);
            // The primitive boolean and double are boxed on this call because the component stores
            // them as Boolean and Double providers.
            return new SaleDialogComponentImpl(resourceManager, historyItemModel, isFilterMultiChoice, historyItemToSaleTransformer, clientRest, connectionObserver);
        }
    }

    public static final class SaleDialogComponentImpl
            implements SaleDialogComponent {
        public final SaleDialogComponentImpl component = this;

        /**
         * Assigned last in initialize, after all six input providers, since it is built from them.
         */
        public Provider<SaleDialogViewModel> saleDialogViewModelProvider;

        public Provider<ResourceManager> resourceManagerProvider;

        public Provider<HistoryItemModel> historyItemModelProvider;

        public Provider<Boolean> isFilterMultiChoiceProvider;

        public Provider<HistoryItemToSaleTransformer> historyItemToSaleTransformerProvider;

        public Provider<Double> clientRestProvider;

        public Provider<ConnectionObserver> connectionObserverProvider;

        public SaleDialogComponentImpl(
                ResourceManager resourceManager,
                HistoryItemModel historyItemModel,
                Boolean isFilterMultiChoice,
                HistoryItemToSaleTransformer historyItemToSaleTransformer,
                Double clientRest,
                ConnectionObserver connectionObserver
        ) {

            // The constructor does no work beyond initialize, so a component is fully wired as
            // soon as it is constructed.
            initialize(
                    resourceManager,
                    historyItemModel,
                    isFilterMultiChoice,
                    historyItemToSaleTransformer,
                    clientRest,
                    connectionObserver);

        }

        @SuppressWarnings("unchecked")
        public final void initialize(
                final ResourceManager resourceManager,
                final HistoryItemModel historyItemModel,
                final Boolean isFilterMultiChoice,
                final HistoryItemToSaleTransformer historyItemToSaleTransformer,
                final Double clientRest,
                final ConnectionObserver connectionObserver) {
            // InstanceFactory hands back the very object it was given from get(), so every
            // consumer sees the same ResourceManager, item, flag and clientRest for the
            // component's whole life.
            this.resourceManagerProvider = InstanceFactory.create(resourceManager);

            this.historyItemModelProvider = InstanceFactory.create(historyItemModel);

            this.isFilterMultiChoiceProvider = InstanceFactory.create(isFilterMultiChoice);

            this.historyItemToSaleTransformerProvider = InstanceFactory.create(historyItemToSaleTransformer);

            this.clientRestProvider = InstanceFactory.create(clientRest);

            this.connectionObserverProvider = InstanceFactory.create(connectionObserver);

            // This must come after the six assignments above, because the factory captures the
            // provider references it is handed, and a field that is still null here would leave
            // the view model without that input. No caching wrapper is applied, so whether
            // repeated get() calls share one view model rests on SaleDialogViewModel_Factory.
            this.saleDialogViewModelProvider = SaleDialogViewModel_Factory.create(resourceManagerProvider, historyItemModelProvider, isFilterMultiChoiceProvider, historyItemToSaleTransformerProvider, clientRestProvider, this.connectionObserverProvider);

        }

        @Override
        public void injectDialog(SaleDialog saleDialog) {
            // Delegates and drops the returned dialog, because the injection side effect is the
            // only result the interface needs.
            injectSaleDialog(saleDialog);
        }

        public final SaleDialog injectSaleDialog(SaleDialog instance) {
            // A new ViewModelFactory and map are made on every injection, but all of them point at
            // the same saleDialogViewModelProvider.
            SaleDialog_MembersInjector.injectViewModelFactory(instance, this.createViewModelFactory());
            return instance;
        }

        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // The raw Provider cast lets a Provider<SaleDialogViewModel> go into a map whose
            // values are typed as providers of ViewModel, which generics would otherwise reject.
            // The singleton map is immutable and has exactly this one key.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel.class, ((Provider) saleDialogViewModelProvider));
        }

        public final ViewModelFactory createViewModelFactory() {
            // Wraps the one-entry map from viewModelMap() and is called once per injected dialog.
            return new ViewModelFactory(viewModelMap());
        }
    }
}
