package app.launcher

import launcher.PackageInfoBase

/** Registry type of the details report's item source (ReportBuilder casts it to [DetailViewModelFactoryImpl]). */
interface DetailViewModelFactory

/** The items the details report lists: the home screen's apps, as the app repository holds them now. */
class DetailViewModelFactoryImpl(private val repository: AppRepositoryImpl) : DetailViewModelFactory {
    fun provideShortcuts(): List<PackageInfoBase> = repository.homeItems.value
}
