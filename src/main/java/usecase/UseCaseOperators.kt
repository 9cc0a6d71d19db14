package usecase

/** Reads the account from the server with the given credentials. */
suspend operator fun GetAccountUseCase.invoke(userName: String, password: String) =
    settingsRepository.getAccount(userName, password)

/** Empties the app's stored data. */
suspend operator fun ClearDataBaseUseCase.invoke() = settingsRepository.clearAccount()
