package app.detail2;

import app.error.MyListError;

import ed.n_2;

import qc.k_2;
import qc.l_2;
import qc.y_2;

import tv.accedo.elevate.domain.model.MediaAsset;

final public class MediaAssetLoaderAlt extends wc.h_2 implements n_2 {
    public Object result;
    public final ChannelDetailViewModel viewModel;

    public MediaAssetLoaderAlt(ChannelDetailViewModel viewModel, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final uc.d_2 create(Object result, uc.d_2 completion) {
        MediaAssetLoaderAlt loader = new MediaAssetLoaderAlt(viewModel, completion);
        // invokeSuspend reads the input from this field, not from its own parameter.
        loader.result = result;
        return loader;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        Object value = ((l_2) result).a;
        uc.d_2 continuation = (uc.d_2) completion;
        // The unwrapped value is rewrapped in a new l_2 before create.
        MediaAssetLoaderAlt loader = (MediaAssetLoaderAlt) create(new l_2(value), continuation);
        y_2 unit = y_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        Object value = ((l_2) this.result).a;
        // Any value that is not a k_2 is cast to MediaAsset; another type would throw
        // ClassCastException.
        boolean success = !(value instanceof k_2);
        ChannelDetailViewModel viewModel= this.viewModel;
        if (success) {
            // This loader passes false; MediaAssetLoader is identical but passes true.
            ChannelDetailViewModel.updateMyListStatus((MediaAsset) value, viewModel,false);
        }
        // Checked apart from success, so MyListError is set whenever l_2.b returns non-null.
        if(l_2.b(value)!=null) {
            viewModel.setError(MyListError.INSTANCE);
        }
        return y_2.a;
    }
}
