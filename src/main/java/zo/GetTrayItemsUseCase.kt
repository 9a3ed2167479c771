/*
 * Runs the remote source's getTrayItems for a URI on the injected dispatcher, returning its list
 * to the suspended caller.
 */
package zo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ln.TrayRemoteDataSource
import rp.ContentModel

class GetTrayItemsUseCase(private val source: TrayRemoteDataSource, private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(uri: String): List<ContentModel> = withContext(dispatcher) { source.getTrayItems(uri) }
}
