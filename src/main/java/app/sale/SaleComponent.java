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

/**
 * Not instantiable; builder() is the only way to get a builder.
 */
public final class SaleComponent {
    private SaleComponent() {
    }

    public static SaleComponentApi.Builder builder() {
        return new SaleComponentBuilder();
    }

    public static final class SaleComponentBuilder implements SaleComponentApi.Builder {
        private SaleComponentBuilder() {
        }

        @Override
        public SaleComponentApi build(ResourceManager context,
                                      HistoryItemModel model,
                                      boolean flag, HistoryItemToSaleTransformer screen,
                                      double amount,
                                      ConnectionObserver connection) {
            // Each argument passes through Preconditions.checkNotNull, in parameter order, before anything is
            // constructed.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(model);
            Preconditions.checkNotNull(flag);
            Preconditions.checkNotNull(screen);
            Preconditions.checkNotNull(amount);
            Preconditions.checkNotNull(connection);
            // flag and amount are autoboxed to Boolean and Double here, since the constructor
            // takes the wrapper types.
            return new SaleComponentImpl(context, model, flag, screen, amount, connection);
        }
    }

    public static final class SaleComponentImpl
            implements SaleComponentApi {
        public final SaleComponentImpl self;
        public dagger.internal.Provider<ResourceManager> contextProvider;
        public dagger.internal.Provider<HistoryItemModel> modelProvider;
        public dagger.internal.Provider<Boolean> flagProvider;
        public dagger.internal.Provider<HistoryItemToSaleTransformer> screenProvider;
        public dagger.internal.Provider<Double> amountProvider;
        public dagger.internal.Provider<ConnectionObserver> connectionProvider;
        public dagger.internal.Provider<SaleDialogViewModel> viewModelProvider;

        public SaleComponentImpl(ResourceManager context,
                                 HistoryItemModel model,
                                 Boolean flag, HistoryItemToSaleTransformer screen,
                                 Double amount,
                                 ConnectionObserver connection) {
            // self is set before initialize runs, so it already refers to this component during
            // wiring.
            self = this;
            initialize(context, model, flag, screen, amount, connection);
        }

        public final void initialize(
                ResourceManager context,
                HistoryItemModel model,
                Boolean flag, HistoryItemToSaleTransformer screen,
                Double amount,
                ConnectionObserver connection) {
            // The six inputs are wrapped once per component. The view-model provider below is
            // built from these fields, so they must be assigned first.
            this.contextProvider = InstanceFactory.create(context);
            this.modelProvider = InstanceFactory.create(model);
            this.flagProvider = InstanceFactory.create(flag);
            this.screenProvider = InstanceFactory.create(screen);
            this.amountProvider = InstanceFactory.create(amount);
            this.connectionProvider = InstanceFactory.create(connection);
            // Argument order must match SaleDialogViewModel_Factory.create: context, model, flag,
            // screen, amount, connection.
            this.viewModelProvider =
                    SaleDialogViewModel_Factory.create(
                            contextProvider,
                            modelProvider,
                            flagProvider,
                            screenProvider,
                            amountProvider,
                            connectionProvider);
        }

        @Override
        public void injectMembers(SaleDialog instance) {
            injectSaleDialog(instance);
        }

        /**
         * Builds a new ViewModelFactory on each injection; the view-model provider inside it is
         * the one made in initialize.
         */
        public final SaleDialog injectSaleDialog(SaleDialog instance) {
            SaleDialog_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactory());
            return instance;
        }

        public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelMap() {
            // One immutable entry keyed by SaleDialogViewModel.class. The raw cast is unchecked,
            // so key and provider must be kept matched by hand.
            return Collections.singletonMap(SaleDialogViewModel.class, (Provider) viewModelProvider);
        }

        public final ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }
    }
}
