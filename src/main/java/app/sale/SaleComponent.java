package app.sale;

import androidx.lifecycle.b0_2;

import dagger.internal.e_2;
import dagger.internal.g_2;
import dagger.internal.h_2;

import di.Provider;

import java.util.Collections;
import java.util.Map;

import org.melvorix.dravenor_champ.domain.model.HistoryItemModel;
import org.melvorix.dravenor_champ.sale.presentation.SaleParams;
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialog;
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogMembersInjector;
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModel;
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModelFactory;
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
                                      boolean flag, SaleParams screen,
                                      double amount,
                                      ConnectionObserver connection) {
            // Each argument passes through g_2.b, in parameter order, before anything is
            // constructed.
            g_2.b(context);
            g_2.b(model);
            g_2.b(flag);
            g_2.b(screen);
            g_2.b(amount);
            g_2.b(connection);
            // flag and amount are autoboxed to Boolean and Double here, since the constructor
            // takes the wrapper types.
            return new SaleComponentImpl(context, model, flag, screen, amount, connection);
        }
    }

    public static final class SaleComponentImpl
            implements SaleComponentApi {
        public final SaleComponentImpl self;
        public h_2<ResourceManager> contextProvider;
        public h_2<HistoryItemModel> modelProvider;
        public h_2<Boolean> flagProvider;
        public h_2<SaleParams> screenProvider;
        public h_2<Double> amountProvider;
        public h_2<ConnectionObserver> connectionProvider;
        public h_2<SaleDialogViewModel> viewModelProvider;

        public SaleComponentImpl(ResourceManager context,
                                 HistoryItemModel model,
                                 Boolean flag, SaleParams screen,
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
                Boolean flag, SaleParams screen,
                Double amount,
                ConnectionObserver connection) {
            // The six inputs are wrapped once per component. The view-model provider below is
            // built from these fields, so they must be assigned first.
            this.contextProvider = e_2.a(context);
            this.modelProvider = e_2.a(model);
            this.flagProvider = e_2.a(flag);
            this.screenProvider = e_2.a(screen);
            this.amountProvider = e_2.a(amount);
            this.connectionProvider = e_2.a(connection);
            // Argument order must match SaleDialogViewModelFactory.create: context, model, flag,
            // screen, amount, connection.
            this.viewModelProvider =
                    SaleDialogViewModelFactory.create(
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
            SaleDialogMembersInjector.injectViewModelFactory(
                    instance, viewModelFactory());
            return instance;
        }

        public final Map<Class<? extends b0_2>, Provider<b0_2>>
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
