/*
 * Per-event handler for the gallery images flow, created by BackupViewModel.enumerateImages. A
 * count event adds to imagesHelper.count. Each checked event updates the checked tallies, the
 * shared byte total and ImagesUiState before calling updateProgress. Finish or clear resets the
 * display and also calls updateProgress. The view model and byte counter pass unchanged to the
 * copy made for each event, so all copies share one running total.
 */
package app.backup.viewmodel;

import app.backup.event.ImagesPullEvent;
import app.backup.state.BackupUiState;
import app.backup.state.ScanCounters;
import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

import kotlin.coroutines.Continuation;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

@CoroutineMetadata(c = "com.norravex.backup.presentation.ui.viewmodel.BackupViewModel$enumerateImages$1", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
public final class EnumerateImagesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Belongs to the enumerateImages call that built the first instance and is separate from the
    // files pass's counter, so the ImagesUiState rate covers image bytes only.
    public final LongRef bytesCounter;
    public Object item;
    public final BackupViewModel viewModel;

    public EnumerateImagesCollector(BackupViewModel viewModel, LongRef bytesCounter, Continuation<? super EnumerateImagesCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.bytesCounter = bytesCounter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        ImagesPullEvent event = (ImagesPullEvent) value;
        // Each event gets a new instance carrying the same view model and counter. Its body runs
        // at once with Unit, which ResultKt.throwOnFailure lets through.
        EnumerateImagesCollector collector = new EnumerateImagesCollector(this.viewModel, this.bytesCounter, (Continuation) continuation);
        collector.item = event;
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ImagesPullEvent it = (ImagesPullEvent) this.item;
        if (it instanceof ImagesPullEvent.ImageCount) {
            BackupViewModel viewModel = this.viewModel;
            ScanCounters scanCounters = viewModel.imagesHelper;
            if (scanCounters == null) {
                Preconditions.throwUninitializedPropertyAccessException("imagesHelper");
                throw null;
            }
            // The count is added, not assigned, so several count events accumulate. Unlike the
            // checked and finish branches, no updateProgress call follows.
            scanCounters.count = scanCounters.count + ((ImagesPullEvent.ImageCount) it).count;
            viewModel.imagesEnumerated = true;
        } else if (it instanceof ImagesPullEvent.ImageChecked) {
            BackupViewModel viewModel = this.viewModel;
            ScanCounters scanCounters = viewModel.imagesHelper;
            if (scanCounters == null) {
                Preconditions.throwUninitializedPropertyAccessException("imagesHelper");
                throw null;
            }
            ImagesPullEvent.ImageChecked checked = (ImagesPullEvent.ImageChecked) it;
            long size = checked.size;
            // Example: a counter of 1000 and an event of size 500 store and display 1500.
            long totalBytes = this.bytesCounter.element = this.bytesCounter.element + size;
            if (checked.isChecked) {
                scanCounters.checkedCount++;
                scanCounters.checkedBytes += size;
            } else {
                scanCounters.uncheckedBytes += size;
            }
            // The index plus one is displayed, so index 4 shows as item 5.
            int currentIndex = checked.index + 1;
            viewModel.mutableProgressState.setValue(new BackupUiState.ImagesUiState(currentIndex, CoreUtilsKt.computeRate(totalBytes)));
            // processedCount is incremented before updateProgress so the new item counts toward
            // the percentage.
            viewModel.processedCount++;
            viewModel.updateProgress();
        } else if (Preconditions.areEqual(it, ImagesPullEvent.Finished.INSTANCE) || Preconditions.areEqual(it, ImagesPullEvent.Cleared.INSTANCE)) {
            this.viewModel.mutableProgressState.setValue(new BackupUiState.ImagesUiState(0, 0.0F));
            BackupViewModel viewModel = this.viewModel;
            viewModel.imagesEnumerated = true;
            viewModel.updateProgress();
        } else if (Preconditions.areEqual(it, ImagesPullEvent.Failed.INSTANCE)) {
            // A failure only flags images as enumerated. Unlike Finished or Cleared, no
            // updateProgress call follows here.
            this.viewModel.imagesEnumerated = true;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        EnumerateImagesCollector collector = new EnumerateImagesCollector(this.viewModel, this.bytesCounter, (Continuation) continuation);
        collector.item = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

}
