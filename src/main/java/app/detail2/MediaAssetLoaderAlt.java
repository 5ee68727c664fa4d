/*
 * Suspend lambda that works like MediaAssetLoader, except that a successful MediaAsset is passed
 * to updateMyListStatus with false instead of true. create stores the result, and invokeSuspend
 * unpacks it through ContainerResults; a failed result sets MyListError on the view model.
 */
package app.detail2;

import app.error.MyListError;

import kotlin.jvm.functions.Function2;

import app.containers.ContainerResults;
import kotlin.Unit;

import tv.accedo.elevate.domain.model.MediaAsset;

final public class MediaAssetLoaderAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ChannelDetailViewModel viewModel;

    public MediaAssetLoaderAlt(ChannelDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object result, kotlin.coroutines.Continuation completion) {
        MediaAssetLoaderAlt loader = new MediaAssetLoaderAlt(viewModel, completion);
        loader.result = result;
        return loader;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        MediaAssetLoaderAlt loader = (MediaAssetLoaderAlt) create(result, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure checks only the resume value given to invokeSuspend, which invoke always
        // passes as Unit; the stored result field carries the outcome handled below.
        kotlin.ResultKt.throwOnFailure(result);
        Object value = ContainerResults.resultValue(this.result);
        boolean success = ContainerResults.resultException(this.result) == null;
        ChannelDetailViewModel viewModel= this.viewModel;
        if (success) {
            ChannelDetailViewModel.updateMyListStatus((MediaAsset) value, viewModel,false);
        }
        // This check is separate from success, but both read the same exception, so a failed
        // result never reaches updateMyListStatus.
        if(ContainerResults.resultException(this.result)!=null) {
            viewModel.setError(MyListError.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
