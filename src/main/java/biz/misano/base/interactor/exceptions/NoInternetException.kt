/*
 * Concrete NetworkException with no message or fields; its type alone carries the meaning.
 */
package biz.misano.base.interactor.exceptions

class NoInternetException: NetworkException() {
}
