package app.content

import com.cymevia.princessesskins.data.CollectionItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Fire-and-forget: the caller does not wait for the write to finish.
fun ContentRepository.update(item: CollectionItemEntity) {
    // Not tied to the caller's scope, so cancelling the caller never stops the write.
    GlobalScope.launch {
        // The DAO call runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            dao.update(item)
        }
    }
}
