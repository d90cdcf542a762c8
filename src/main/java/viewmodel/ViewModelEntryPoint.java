/*
 * Package-private empty interface that HiltViewModelFactory.createFactory looks up as an entry
 * point and casts.
 */
package viewmodel;

interface ViewModelEntryPoint {
}
