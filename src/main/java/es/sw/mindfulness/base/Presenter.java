/*
 * Ties one view to the use cases its presenter starts, so that a single cancel call reaches each
 * of them; the view is fixed at construction and read through getView.
 */
package es.sw.mindfulness.base;

import es.sw.mindfulness.base.usecase.IUseCase;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Presenter<T extends BaseVp.View> {

    private T mView;
    private List<IUseCase> mUsesCases = new LinkedList<>();

    public Presenter(T view, IUseCase... useCases) {
        this.mView = view;
        Collections.addAll(mUsesCases, useCases);
    }

    public final T getView(){
        return mView;
    }

    public void cancel(){
        for(IUseCase useCase : mUsesCases){
            useCase.cancel();
        }
    }
}
