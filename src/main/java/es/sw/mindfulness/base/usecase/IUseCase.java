/*
 * Lets presenters cancel any use case without knowing its parameter or result types.
 */
package es.sw.mindfulness.base.usecase;

public interface IUseCase {
    void cancel();
}
