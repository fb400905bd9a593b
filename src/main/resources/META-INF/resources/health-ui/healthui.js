function showHealth(health) {
    $('#status').text(health.status).attr('class', health.status === 'UP' ? 'up' : 'down');
    var rows = $('#checks').empty();
    (health.checks || []).forEach(function (check) {
        rows.append($('<tr>')
            .append($('<td>').text(check.name))
            .append($('<td>').text(check.status).addClass(check.status === 'UP' ? 'up' : 'down'))
            .append($('<td>').text(check.data ? JSON.stringify(check.data) : '')));
    });
}

function loadHealth() {
    $.ajax({ url: '/q/health', dataType: 'json' })
        .done(showHealth)
        .fail(function (xhr) {
            showHealth(xhr.responseJSON || { status: 'DOWN', checks: [] });
        });
}

$(function () {
    $('#refresh').on('click', loadHealth);
    loadHealth();
});
